package org.andengine.f.g.a;

/**
 * Stand-in for the AndEngine game engine: an ease function, mapping elapsed time to progress
 * (0 at the start, 1 at the end).
 */
public interface e {

	float getPercentage(float pSecondsElapsed, float pDuration);

}
