// Stand-in for the AndEngine game engine: the screen orientation the activity requests.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {

	LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	final int activityOrientation;

	ScreenOrientation(final int pActivityOrientation) {
		this.activityOrientation = pActivityOrientation;
	}

}
