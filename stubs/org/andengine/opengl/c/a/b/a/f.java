// Stand-in for the AndEngine game engine: thrown when a texture atlas cannot be built because its
// sources do not fit.
package org.andengine.opengl.c.a.b.a;

public class f extends Exception {

	public f(final String pMessage) {
		super(pMessage);
	}

}
