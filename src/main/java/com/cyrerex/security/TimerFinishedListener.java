/*
 * Restores ParentPinDialog's keypad when the lock countdown that showLockTimer started is
 * cancelled, so the user can type a PIN again.
 */
package com.cyrerex.security;

import android.view.View;

import com.cyrerex.timer.TimerCancelListener;

class TimerFinishedListener implements TimerCancelListener {

    final ParentPinDialog pinDialog;

    TimerFinishedListener(ParentPinDialog pinDialog) {
        this.pinDialog = pinDialog;
    }

    @Override
    public void onCancel() {
        pinDialog.keypadTable.setVisibility(View.VISIBLE);
    }

}
