/*
 * Click handler for ForgotPinDialog's send button; it starts sending the PIN email with the
 * clicked view's context.
 */
package com.cyrerex.security;

import android.view.View;

class SendEmailListener implements View.OnClickListener {

    final ForgotPinDialog dialog;

    SendEmailListener(ForgotPinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.sendPinEmail(v.getContext());
    }
}
