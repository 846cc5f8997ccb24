package com.cyrerex.journey.view;

import com.cyrerex.journey.view.toggle.ConsumingSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class FinishButton extends ConsumingSprite {
    final MenuScene owner;
    final Main main;

    FinishButton(MenuScene menuScene, int x, int y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager, Main main) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The parent handler runs first and its result is ignored; the touch is always reported as
        // handled.
        super.onAreaTouched(touchEvent, localX, localY);
        // Only a getAction() value of 1 closes the activity. Any other value is consumed with no
        // effect.
        if (1 == touchEvent.getAction()) {
            main.finish();
        }
        return true;
    }
}
