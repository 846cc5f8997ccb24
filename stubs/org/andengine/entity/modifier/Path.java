// Stand-in for the AndEngine game engine: a path of up to the given number of points.
package org.andengine.entity.modifier;

public class Path {

	final float[] xs;
	final float[] ys;
	int count;

	public Path(final int pCapacity) {
		this.xs = new float[pCapacity];
		this.ys = new float[pCapacity];
	}

	// to: appends a point
	public Path to(final float pX, final float pY) {
		this.xs[this.count] = pX;
		this.ys[this.count] = pY;
		this.count++;
		return this;
	}

}
