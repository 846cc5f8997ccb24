/*
 * Click handler for ParentPinDialog's clear button: it empties the dialog's PIN input so the user
 * can start typing again.
 */
package com.cyrerex.security;

import android.view.View;

class ClearInputListener implements View.OnClickListener {

    final ParentPinDialog pinDialog;

    ClearInputListener(ParentPinDialog pinDialog) {
        this.pinDialog = pinDialog;
    }

    @Override
    public void onClick(View v) {
        pinDialog.pinInput.setText("");
    }
}
