package com.cyrerex.journey.view;

import com.cyrerex.journey.ResourceIds;
import com.cyrerex.journey.adv.Adv;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class AdButton extends Sprite {
    final MenuScene owner;
    final Main main;

    AdButton(MenuScene menuScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager, Main main) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The advert starts only when getAction() returns 1. Other touches do nothing but are still
        // reported as handled.
        if (1 == touchEvent.getAction()) {
            Adv.startAdvWithExtra(main, ResourceIds.only_with_ksl);
        }
        return true;
    }
}
