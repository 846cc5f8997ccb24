// Stand-in for the AndEngine game engine: a texture region, with its size.
package org.andengine.opengl.c.c;

public interface b {

	// width
	float b();

	// height
	float c();

}
