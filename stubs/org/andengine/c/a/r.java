// Stand-in for the AndEngine game engine: a path of up to the given number of points.
package org.andengine.c.a;

public class r {

	final float[] xs;
	final float[] ys;
	int count;

	public r(final int pCapacity) {
		this.xs = new float[pCapacity];
		this.ys = new float[pCapacity];
	}

	// to: appends a point
	public r a(final float pX, final float pY) {
		this.xs[this.count] = pX;
		this.ys[this.count] = pY;
		this.count++;
		return this;
	}

}
