package com.cyrerex.journey.view.entity;

import org.andengine.c.f.a_2;

/**
 * setVisible(false) is set at construction. BlinkListener switches it to true at the start of the
 * animation and back to false at the end.
 */
public class BlinkSprite extends a_2 {
	
	public BlinkSprite(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setVisible(false);
	}

	public void animate(long sec) {
		a(sec, false, new BlinkListener(this));
	}


}
