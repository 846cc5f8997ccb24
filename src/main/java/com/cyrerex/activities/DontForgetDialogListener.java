/*
 * Dialog button handler that shows a long toast from the dont_forget_always string and then sends
 * the user to the home screen via AppUtils.launchHomeScreen.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyrerex.R;
import com.cyrerex.AppUtils;

class DontForgetDialogListener implements DialogInterface.OnClickListener {

    final Main activity;

    DontForgetDialogListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, R.string.com_cyrerex_main_dont_forget_always,
                Toast.LENGTH_LONG).show();
        AppUtils.launchHomeScreen(activity);
    }
}
