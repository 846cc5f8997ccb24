package org.andengine.opengl.c.c;

/**
 * Stand-in for the AndEngine game engine: a tiled texture region; its size is one tile's.
 */
public interface c extends b {

	// tile count
	int a();

}
