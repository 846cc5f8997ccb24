// Stand-in for the AndEngine game engine: a tiled sprite, sized like one tile, showing one tile at
// a time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

	private final int tileCount;
	private int tileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.tileCount = pTiledTextureRegion.getTileCount();
	}

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, final DrawType pDrawType) {
		this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.tileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return this.tileIndex;
	}

	public int getTileCount() {
		return this.tileCount;
	}

}
