// Stand-in for the AndEngine game engine: a tiled texture region, an image cut into columns and
// rows of equal tiles.
package org.andengine.opengl.c.c;

public class f implements c {

	private final float width;
	private final float height;
	private final int columns;
	private final int rows;

	public f(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		this.width = pWidth;
		this.height = pHeight;
		this.columns = pColumns;
		this.rows = pRows;
	}

	@Override
	public float b() {
		return this.width / this.columns;
	}

	@Override
	public float c() {
		return this.height / this.rows;
	}

	@Override
	public int a() {
		return this.columns * this.rows;
	}

}
