// Stand-in for the AndEngine game engine: the back out (overshoots, then settles) ease function.
package org.andengine.f.g.a;

public class b implements e {

	private static final b INSTANCE = new b();

	// instance
	public static b a() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		final float s = t - 1;
		return s * s * (2.70158f * s + 1.70158f) + 1;
	}

}
