// Stand-in for the AndEngine game engine: a tiled texture region; its size is one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();

}
