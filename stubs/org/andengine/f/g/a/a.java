// Stand-in for the AndEngine game engine: the sine in-out ease function.
package org.andengine.f.g.a;

public class a implements e {

	private static final a INSTANCE = new a();

	// instance
	public static a a() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return (float) (-0.5 * (Math.cos(Math.PI * t) - 1));
	}

}
