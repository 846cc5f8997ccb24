package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.ModeManager;
import com.cyrerex.RequestedMode;
import com.cyrerex.security.OnVisibilityChangeListener;

/**
 * Visible maps to parent mode. Every other visibility value maps to kids mode.
 */
class PinResultListener implements OnVisibilityChangeListener {

    final Main activity;

    PinResultListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onVisibilityChanged(int visibility) {

        if (visibility == View.VISIBLE) {
            ModeManager.setRequestedMode(RequestedMode.PARENT_MODE);
            // The requested mode is set first, so applyMode already sees it.
            activity.applyMode();
        } else {
            ModeManager.setRequestedMode(RequestedMode.KIDS_MODE);
            activity.applyMode();
        }
    }
}
