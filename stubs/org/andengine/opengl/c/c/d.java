// Stand-in for the AndEngine game engine: a texture region of the given size.
package org.andengine.opengl.c.c;

public class d implements b {

	private final float width;
	private final float height;

	public d(final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public float b() {
		return this.width;
	}

	@Override
	public float c() {
		return this.height;
	}

}
