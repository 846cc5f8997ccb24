/*
 * Dialog button handler that calls Main.finishPrompt with true for its Main and then dismisses the
 * dialog; an exception from either step is printed and swallowed.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final Main activity;

    DialogDismissListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Main.finishPrompt(activity, true);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
