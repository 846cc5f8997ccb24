/*
 * Menu button that calls showAdventure on its owning menu scene, passing the activity, when a
 * touch ends on it. This handler skips the superclass handler and checks neither visibility nor
 * alpha before it acts.
 */
package com.cyrerex.journey.view;

import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class NextButton extends Sprite {
    final MenuScene owner;
    final Main main;

    NextButton(MenuScene menuScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager, Main main) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The adventure opens only when getAction() returns ACTION_UP. The touch is reported as
        // handled either way.
        if (MotionEvent.ACTION_UP == touchEvent.getAction()) {
            owner.showAdventure(main);
        }
        return true;
    }

}
