package com.cyrerex.journey.view;

import android.view.MotionEvent;

import org.andengine.opengl.c.c.b;

class NextButton extends org.andengine.c.f.e {
    final MenuScene owner;
    final Main main;

    NextButton(MenuScene menuScene, float x, float y, b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, Main main) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        // The adventure opens only when e() returns ACTION_UP. The touch is reported as handled
        // either way.
        if (MotionEvent.ACTION_UP == touchEvent.e()) {
            owner.showAdventure(main);
        }
        return true;
    }

}
