/*
 * Dialog button handler that sets Main's exitConfirmed flag, then calls Main.finishPrompt with
 * true and dismisses the dialog; exceptions are printed and swallowed.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final Main activity;

    ExitDialogListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.exitConfirmed = true;
            Main.finishPrompt(activity, true);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
