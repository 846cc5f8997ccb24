/*
 * Hides the activity's deviceButton while a device-background change runs and makes it visible
 * again once the change is no longer in progress; a null button is ignored in both cases.
 */
package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.pager.DeviceBackgroundListener;

class DeviceBackgroundProgressListener implements DeviceBackgroundListener {

    final ActivityChangeBackground activity;

    DeviceBackgroundProgressListener(ActivityChangeBackground activitychangebackground) {
        super();
        activity = activitychangebackground;
    }

    @Override
    public void onDeviceBackgroundChanged(boolean isInProgress) {
        if (isInProgress) {
            if (activity.deviceButton != null) {
                activity.deviceButton.setVisibility(View.GONE);
            }
        } else if (activity.deviceButton != null) {
            activity.deviceButton.setVisibility(View.VISIBLE);
        }
    }
}
