/*
 * Hides the activity's defaultLayout while a default-background change is in progress and shows it
 * again once the listener reports the change has finished.
 */
package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.pager.DefaultBackgroundListener;

class DefaultBackgroundProgressListener implements DefaultBackgroundListener {

    final ActivityChangeBackground activity;

    DefaultBackgroundProgressListener(ActivityChangeBackground activitychangebackground) {
        super();
        activity = activitychangebackground;
    }

    @Override
    public void onDefaultBackgroundChanged(boolean isInProgress) {
        // A null defaultLayout is skipped in both branches, so callbacks arriving before the
        // layout exists do nothing.
        if (isInProgress) {
            if (activity.defaultLayout != null) {
                activity.defaultLayout.setVisibility(View.GONE);
            }
        } else if (activity.defaultLayout != null) {
            activity.defaultLayout.setVisibility(View.VISIBLE);
        }
    }
}
