/*
 * Stores the state of the corners hint dialog's check box, so CornersSecurityView.showProtection
 * knows whether to show that hint again.
 */
package com.cyrerex.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cyrerex.core.Logger;

class CornersCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CornersSecurityView view;
    final Context context;

    CornersCheckListener(CornersSecurityView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.debug("", " isChecked = " + isChecked);
        SharedPreferences prefs = context.getSharedPreferences("com.cyrerex.security.SecurityView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The value is inverted: a checked box writes false, and showProtection, which reads this
        // key with a default of true, then skips the hint dialog and shows only a toast.
        editor.putBoolean("com.cyrerex.security.CornersSecurityView", !isChecked);
        // commit writes to storage synchronously on the calling thread.
        editor.commit();
    }
}
