// Stand-in for the AndEngine game engine: the cubic out ease function.
package org.andengine.f.g.a;

public class c implements e {

	private static final c INSTANCE = new c();

	// instance
	public static c a() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		final float s = t - 1;
		return s * s * s + 1;
	}

}
