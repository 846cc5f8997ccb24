// Stand-in for the AndEngine game engine: a texture region, with its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();

}
