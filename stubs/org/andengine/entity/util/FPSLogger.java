// Stand-in for the AndEngine game engine: the FPS logger, an update handler that logs the average
// frame rate every 2.5 seconds.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

	private float seconds;
	private int frames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.seconds += pSecondsElapsed;
		this.frames++;
		if (this.seconds > 2.5f) {
			Log.d("AndEngine", String.format("FPS: %.2f", this.frames / this.seconds));
			this.reset();
		}
	}

	@Override
	public void reset() {
		this.seconds = 0;
		this.frames = 0;
	}

}
