// Stand-in for the AndEngine game engine: a texture, with its size.
package org.andengine.opengl.texture;

public interface ITexture {

	// load (nothing is uploaded)
	void load();

	int getWidth();

	int getHeight();

}
