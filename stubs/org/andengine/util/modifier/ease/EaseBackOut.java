// Stand-in for the AndEngine game engine: the back out (overshoots, then settles) ease function.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {

	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		final float s = t - 1;
		return s * s * (2.70158f * s + 1.70158f) + 1;
	}

}
