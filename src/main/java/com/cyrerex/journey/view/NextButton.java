package com.cyrerex.journey.view;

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
        // The adventure opens only when e() returns 1. The touch is reported as handled either
        // way.
        if (1 == touchEvent.e()) {
            owner.showAdventure(main);
        }
        return true;
    }

}
