package com.cyrerex.journey.view.element;

import org.andengine.entity.sprite.TiledSprite;

/**
 * A star of the level-complete panel: a tiled sprite whose tile 0 is a full star and tile 2 an
 * empty one.
 */
public class StarSprite extends TiledSprite {

	public StarSprite(int pX, int pY, org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
