/*
 * Intercepts changes to the protection-type list. Choosing the PIN value does not store it: a
 * CreatePinFragment with a PinResultCallback is put in PinSetActivity's static field, that
 * activity is started, and the change is rejected. The callback later sets the value on success.
 * Any other value is accepted at once.
 */
package com.cyrerex.fragments.preferences;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.cyrerex.R;
import com.cyrerex.activities.PinSetActivity;
import com.cyrerex.core.Logger;
import com.cyrerex.security.CreatePinFragment;

class PinProtectionChangeListener implements Preference.OnPreferenceChangeListener {

    final EntrySummaryController controller;
    final Context context;

    PinProtectionChangeListener(EntrySummaryController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Logger.info("", "onPreferenceChange " + preference + "  |  " + newValue);
        boolean accepted;

        String pinValue = context.getString(R.string.key_kids_protection_type_pin);

        if(newValue.equals(pinValue)){
            // The fragment and its callback go to the activity through a static field, not through
            // the intent.
            PinSetActivity.pinFragment = new CreatePinFragment(new PinResultCallback(this, pinValue));

            Intent i = new Intent(context, PinSetActivity.class);
            context.startActivity(i);

            // false keeps the old value until the PIN is created and the callback sets it.
            accepted = false;
        } else {
            accepted = true;
        }

        return accepted;
    }
}
