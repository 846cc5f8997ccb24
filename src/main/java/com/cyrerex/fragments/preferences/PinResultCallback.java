/*
 * Completes a deferred PIN choice: onSuccess sets the list preference to the PIN value, which
 * persists it and fires EntrySummaryPrefsListener, while onFailure leaves the old value in place.
 */
package com.cyrerex.fragments.preferences;

import com.cyrerex.security.SecurityCallback;

class PinResultCallback implements SecurityCallback {

    final PinProtectionChangeListener listener;
    final String pinValue;

    PinResultCallback(PinProtectionChangeListener listener, String pinValue) {
        this.listener = listener;
        this.pinValue = pinValue;
    }

    @Override
    public void onSuccess() {
        listener.controller.preference.setValue(pinValue);
    }

    @Override
    public void onFailure() {
    }
}
