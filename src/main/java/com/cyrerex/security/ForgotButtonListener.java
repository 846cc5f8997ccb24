/*
 * Click handler for the forgot button in ParentPinDialog; it opens the forgot-PIN dialog using the
 * clicked view's context.
 */
package com.cyrerex.security;

import android.view.View;

class ForgotButtonListener implements View.OnClickListener {

    final ParentPinDialog pinDialog;

    ForgotButtonListener(ParentPinDialog pinDialog) {
        this.pinDialog = pinDialog;
    }

    @Override
    public void onClick(View v) {
        pinDialog.showForgotDialog(v.getContext());
    }

}
