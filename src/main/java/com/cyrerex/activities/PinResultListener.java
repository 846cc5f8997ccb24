/*
 * Visibility listener for Main: View.VISIBLE sets ModeSwitcher's active mode to
 * LauncherMode.PARENT_MODE, and any other value, invisible or gone, sets KIDS_MODE; both paths
 * then call applyMode so Main reacts to the new mode.
 */
package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.LauncherMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.security.OnVisibilityChangeListener;

class PinResultListener implements OnVisibilityChangeListener {

    final Main activity;

    PinResultListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onVisibilityChanged(int visibility) {

        if (visibility == View.VISIBLE) {
            ModeSwitcher.setActiveMode(LauncherMode.PARENT_MODE);
            activity.applyMode();
        } else {
            ModeSwitcher.setActiveMode(LauncherMode.KIDS_MODE);
            activity.applyMode();
        }
    }
}
