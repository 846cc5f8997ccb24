/*
 * Click handler that switches the owning ActivityChangeBackground's pager to the device background
 * and then reveals okLayout; nothing happens while the pager is null.
 */
package com.cyrerex.activities;

import android.view.View;

class ChangeBackgroundClickListener implements View.OnClickListener {

    final ActivityChangeBackground activity;

    ChangeBackgroundClickListener(ActivityChangeBackground activitychangebackground) {
        super();
        activity = activitychangebackground;
    }

    @Override
    public void onClick(View v) {
        if (activity.pager != null) {
            activity.pager.useDeviceBackground();
            activity.okLayout.setVisibility(View.VISIBLE);
        }
    }
}
