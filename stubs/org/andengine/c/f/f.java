// Stand-in for the AndEngine game engine: a tiled sprite, sized like one tile, showing one tile at
// a time.
package org.andengine.c.f;

public class f extends e {

	private final int tileCount;
	private int tileIndex;

	public f(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.tileCount = pTiledTextureRegion.a();
	}

	public f(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, final org.andengine.opengl.d.a_2 pDrawType) {
		this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	// current tile index
	public void c(final int pTileIndex) {
		this.tileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return this.tileIndex;
	}

	// tile count
	public int af() {
		return this.tileCount;
	}

}
