// Stand-in for the AndEngine game engine: the fixed-step engine; every frame comes 1/stepsPerSecond
// apart and updates by exactly that time.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions, pStepsPerSecond, true);
	}

}
