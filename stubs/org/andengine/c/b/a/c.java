// Stand-in for the AndEngine game engine: the point particle emitter; particles start at its point.
package org.andengine.c.b.a;

public class c {

	public final float x;
	public final float y;

	public c(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

}
