// Stand-in for the AndEngine game engine: the fixed-step engine; every frame comes 1/stepsPerSecond
// apart and updates by exactly that time.
package org.andengine.b;

public class e extends a_2 {

	public e(final org.andengine.b.c.c pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions, pStepsPerSecond, true);
	}

}
