package com.cyrerex.activities;

import android.content.DialogInterface;

import com.cyrerex.AppUtils;
import com.cyrerex.AccessMode;
import com.cyrerex.ModeSwitcher;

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
        ModeSwitcher.switchTo(activity, AccessMode.PARENT_MODE);
        AppUtils.openAppSettings(activity, value);
        dialog.dismiss();
    }
}
