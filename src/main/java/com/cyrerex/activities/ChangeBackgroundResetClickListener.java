/*
 * Click handler that resets the pager background of the owning ActivityChangeBackground and then
 * makes its okLayout visible.
 */
package com.cyrerex.activities;

import android.view.View;

class ChangeBackgroundResetClickListener implements View.OnClickListener {

    final ActivityChangeBackground activity;

    ChangeBackgroundResetClickListener(ActivityChangeBackground activitychangebackground) {
        super();
        activity = activitychangebackground;
    }

    @Override
    public void onClick(View v) {
        activity.pager.resetBackground();
        activity.okLayout.setVisibility(View.VISIBLE);
    }
}
