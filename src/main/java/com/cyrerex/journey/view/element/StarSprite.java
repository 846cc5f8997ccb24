package com.cyrerex.journey.view.element;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A star of the level-complete panel: a tiled sprite whose tile 0 is a full star and tile 2 an
 * empty one.
 */
public class StarSprite extends TiledSprite {

	public StarSprite(int pX, int pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
