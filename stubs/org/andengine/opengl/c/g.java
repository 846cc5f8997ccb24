// Stand-in for the AndEngine game engine: the texture options (filtering only matters when drawing,
// which never happens).
package org.andengine.opengl.c;

public class g {

	// bilinear
	public static final g b = new g();

}
