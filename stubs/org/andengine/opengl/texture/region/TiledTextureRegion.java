// Stand-in for the AndEngine game engine: a tiled texture region, an image cut into columns and
// rows of equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {

	private final float width;
	private final float height;
	private final int columns;
	private final int rows;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		this.width = pWidth;
		this.height = pHeight;
		this.columns = pColumns;
		this.rows = pRows;
	}

	@Override
	public float getWidth() {
		return this.width / this.columns;
	}

	@Override
	public float getHeight() {
		return this.height / this.rows;
	}

	@Override
	public int getTileCount() {
		return this.columns * this.rows;
	}

}
