package com.cyrerex.journey.view;

import android.view.MotionEvent;

import com.cyrerex.journey.DebugLog;

import org.andengine.opengl.c.c.b;

class ExitButton extends org.andengine.c.f.e {
    final LevelScene owner;
    final Main main;

    ExitButton(LevelScene levelScene, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, Main main) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = levelScene;
        this.main = main;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        super.a(touchEvent, localX, localY);
        DebugLog.d("","Touch= AGAIN " + s());
        // The button acts only when e() returns ACTION_UP, e() is true and s() is at least 0.8.
        // Every other touch is still reported as handled.
        if (MotionEvent.ACTION_UP == touchEvent.e() && e() && s() >= 0.8F) {
            owner.exitLevel(main);
        }
        return true;
    }
}
