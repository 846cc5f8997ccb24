package com.cyrerex.journey.view;

import android.view.MotionEvent;

import com.cyrerex.journey.view.toggle.ConsumingSprite;

import org.andengine.opengl.c.c.b;

class FinishButton extends ConsumingSprite {
    final MenuScene owner;
    final Main main;

    FinishButton(MenuScene menuScene, int x, int y, b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, Main main) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        // The parent handler runs first and its result is ignored; the touch is always reported as
        // handled.
        super.a(touchEvent, localX, localY);
        // Only an e() value of ACTION_UP closes the activity. Any other value is consumed with no
        // effect.
        if (MotionEvent.ACTION_UP == touchEvent.e()) {
            main.finish();
        }
        return true;
    }
}
