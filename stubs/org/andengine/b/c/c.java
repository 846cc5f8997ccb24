// Stand-in for the AndEngine game engine: the engine options (full screen, orientation, camera) and
// the option holders it returns.
package org.andengine.b.c;

import android.app.Activity;
import android.view.WindowManager;

public class c {

	private final boolean fullscreen;
	private final f orientation;
	private final org.andengine.b.a.a_2 camera;
	private final e render = new e();
	private final a_2 audio = new a_2();

	public c(final boolean pFullscreen, final f pScreenOrientation, final org.andengine.b.c.a.d pResolutionPolicy,
			final org.andengine.b.a.a_2 pCamera) {
		this.fullscreen = pFullscreen;
		this.orientation = pScreenOrientation;
		this.camera = pCamera;
	}

	// render options
	public e c() {
		return this.render;
	}

	// audio options
	public a_2 d() {
		return this.audio;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return this.camera;
	}

	// Applies full screen and orientation to the activity.
	public void apply(final Activity pActivity) {
		if (this.fullscreen) {
			pActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		pActivity.setRequestedOrientation(this.orientation.activityOrientation);
	}

}
