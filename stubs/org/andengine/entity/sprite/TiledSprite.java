// Stand-in for the AndEngine game engine: a tiled sprite, sized like one tile, showing one tile at
// a time.
package org.andengine.entity.sprite;

public class TiledSprite extends Sprite {

	private final int tileCount;
	private int tileIndex;

	public TiledSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.tileCount = pTiledTextureRegion.a();
	}

	public TiledSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, final org.andengine.opengl.d.a_2 pDrawType) {
		this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	// current tile index
	public void setCurrentTileIndex(final int pTileIndex) {
		this.tileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return this.tileIndex;
	}

	// tile count
	public int getTileCount() {
		return this.tileCount;
	}

}
