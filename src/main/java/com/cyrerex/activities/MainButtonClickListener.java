/*
 * Click handler that passes the clicked view to Main.crutchAgainstQuickDoubleClick and then starts
 * SecurityActivity, whose success unlocks Main through a KidsAuthCallback.
 */
package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.security.SecurityActivity;

class MainButtonClickListener implements View.OnClickListener {

    final Main activity;

    MainButtonClickListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onClick(View v) {
        Main.crutchAgainstQuickDoubleClick(v);
        SecurityActivity.start(activity, new KidsAuthCallback(this));
    }
}
