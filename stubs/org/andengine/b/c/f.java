// Stand-in for the AndEngine game engine: the screen orientation the activity requests.
package org.andengine.b.c;

import android.content.pm.ActivityInfo;

public enum f {

	LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	final int activityOrientation;

	f(final int pActivityOrientation) {
		this.activityOrientation = pActivityOrientation;
	}

}
