// Stand-in for the AndEngine game engine: the FPS logger, an update handler that logs the average
// frame rate every 2.5 seconds.
package org.andengine.c.h;

import android.util.Log;

public class c implements org.andengine.b.b.d {

	private float seconds;
	private int frames;

	@Override
	public void a_(final float pSecondsElapsed) {
		this.seconds += pSecondsElapsed;
		this.frames++;
		if (this.seconds > 2.5f) {
			Log.d("AndEngine", String.format("FPS: %.2f", this.frames / this.seconds));
			this.f_();
		}
	}

	@Override
	public void f_() {
		this.seconds = 0;
		this.frames = 0;
	}

}
