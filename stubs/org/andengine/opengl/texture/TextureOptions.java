// Stand-in for the AndEngine game engine: the texture options (filtering only matters when drawing,
// which never happens).
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();

}
