/*
 * Dialog button handler that switches ModeSwitcher to AccessMode.PARENT_MODE, opens app settings
 * through AppUtils and then dismisses the dialog.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

import com.cyrerex.AppUtils;
import com.cyrerex.AccessMode;
import com.cyrerex.ModeSwitcher;

/**
 * homeOwner is passed unchanged to AppUtils.openAppSettings.
 */
class ParentModeDialogListener implements DialogInterface.OnClickListener {

    final Main activity;

    final String homeOwner;

    ParentModeDialogListener(Main main, String homeOwner) {
        super();
        activity = main;
        this.homeOwner = homeOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The switch comes first, so parent mode is already set by the time openAppSettings runs.
        ModeSwitcher.switchTo(activity, AccessMode.PARENT_MODE);
        AppUtils.openAppSettings(activity, homeOwner);
        dialog.dismiss();
    }
}
