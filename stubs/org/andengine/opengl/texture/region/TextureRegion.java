// Stand-in for the AndEngine game engine: a texture region of the given size.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {

	private final float width;
	private final float height;

	public TextureRegion(final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public float getWidth() {
		return this.width;
	}

	@Override
	public float getHeight() {
		return this.height;
	}

}
