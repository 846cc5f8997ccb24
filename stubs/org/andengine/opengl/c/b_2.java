// Stand-in for the AndEngine game engine: a texture, with its size.
package org.andengine.opengl.c;

public interface b_2 {

	// load (nothing is uploaded)
	void f();

	int getWidth();

	int getHeight();

}
