package org.andengine.opengl.c.c;

/**
 * Stand-in for the AndEngine game engine: a texture region, with its size.
 */
public interface b {

	// width
	float b();

	// height
	float c();

}
