package com.cyrerex.activities;

import android.content.DialogInterface;

import com.cyrerex.AppUtils;
import com.cyrerex.LauncherMode;
import com.cyrerex.ModeManager;

/**
 * value is passed unchanged to AppUtils.openAppSettings.
 */
class ParentModeDialogListener implements DialogInterface.OnClickListener {

    final Main activity;

    final String value;

    ParentModeDialogListener(Main main, String s) {
        super();
        activity = main;
        value = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Switches modes first, so the launcher is already in parent mode when settings open.
        ModeManager.switchTo(activity, LauncherMode.PARENT_MODE);
        AppUtils.openAppSettings(activity, value);
        dialog.dismiss();
    }
}
