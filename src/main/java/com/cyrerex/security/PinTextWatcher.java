package com.cyrerex.security;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks the dialog's input after every change; the only trigger of PinDialog.checkPin.
 */
class PinTextWatcher implements TextWatcher {

    final PinDialog dialog;

    PinTextWatcher(PinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.checkPin();
    }
}
