// Stand-in for the AndEngine game engine: the engine options (full screen, orientation, camera) and
// the option holders it returns.
package org.andengine.engine.options;

import android.app.Activity;
import android.view.WindowManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	private final boolean fullscreen;
	private final ScreenOrientation orientation;
	private final Camera camera;
	private final RenderOptions render = new RenderOptions();
	private final AudioOptions audio = new AudioOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy,
			final Camera pCamera) {
		this.fullscreen = pFullscreen;
		this.orientation = pScreenOrientation;
		this.camera = pCamera;
	}

	public RenderOptions getRenderOptions() {
		return this.render;
	}

	public AudioOptions getAudioOptions() {
		return this.audio;
	}

	public Camera getCamera() {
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
