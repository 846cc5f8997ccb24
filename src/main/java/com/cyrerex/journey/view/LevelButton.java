package com.cyrerex.journey.view;

import android.view.MotionEvent;

import org.andengine.opengl.c.c.b;

class LevelButton extends org.andengine.c.f.e {
    final MenuScene owner;
    final Main main;

    LevelButton(MenuScene menuScene, float x, float y, b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, Main main) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        // The game resumes only when e() returns ACTION_UP. Every other touch is still reported as
        // handled.
        if (MotionEvent.ACTION_UP == touchEvent.e()) {
            owner.resumeGame(main.getGameState());
        }
        return true;
    }
}
