// Stand-in for the AndEngine game engine: a tiled texture region; its size is one tile's.
package org.andengine.opengl.c.c;

public interface c extends b {

	// tile count
	int a();

}
