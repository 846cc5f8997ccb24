package com.cyrerex.journey.view.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * setVisible(false) is set at construction. BlinkListener switches it to true at the start of the
 * animation and back to false at the end.
 */
public class BlinkSprite extends AnimatedSprite {
	
	public BlinkSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setVisible(false);
	}

	public void animate(long sec) {
		animate(sec, false, new BlinkListener(this));
	}


}
