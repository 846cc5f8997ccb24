// Stand-in for the AndEngine game engine: an ease function, mapping elapsed time to progress (0 at
// the start, 1 at the end).
package org.andengine.f.g.a;

public interface e {

	float getPercentage(float pSecondsElapsed, float pDuration);

}
