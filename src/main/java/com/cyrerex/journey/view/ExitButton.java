package com.cyrerex.journey.view;

import com.cyrerex.journey.DebugLog;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ExitButton extends Sprite {
    final LevelScene owner;
    final Main main;

    ExitButton(LevelScene levelScene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Main main) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = levelScene;
        this.main = main;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        super.onAreaTouched(touchEvent, localX, localY);
        DebugLog.d2("","Touch= AGAIN " + getAlpha());
        // The button acts only when getAction() returns 1, isVisible() is true and getAlpha() is at
        // least 0.8. Every other touch is still reported as handled.
        if (1 == touchEvent.getAction() && isVisible() && getAlpha() >= 0.8F) {
            owner.exitLevel(main);
        }
        return true;
    }
}
