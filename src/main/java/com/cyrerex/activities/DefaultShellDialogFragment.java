/*
 * Animated check dialog tied to Main. Each time it resumes, it asks AppUtils for the home owner
 * and dismisses Main's defaultShellDialog when that value equals "we".
 */
package com.cyrerex.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.widget.CompoundButton;

import com.cyrerex.AppUtils;
import com.cyrerex.ui.dialog.AnimatedCheckDialog;
import com.cyrerex.core.Logger;

public class DefaultShellDialogFragment extends AnimatedCheckDialog {

    final Main activity;

    @SuppressLint("ValidFragment")
    public DefaultShellDialogFragment(Main main, int resource, AlertDialog.Builder builder, int resId,
            CompoundButton.OnCheckedChangeListener listener) {
        super(resource, builder, resId, listener);
        activity = main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The constant sits first in equals, so a null home owner just fails the test instead of
        // throwing.
        if ("we".equals(AppUtils.getHomeOwner(activity)) && activity.defaultShellDialog != null) {
            Logger.debug("", "checkIsDefaultShell DISMISS = ");
            activity.defaultShellDialog.dismiss();
        }
    }
}
