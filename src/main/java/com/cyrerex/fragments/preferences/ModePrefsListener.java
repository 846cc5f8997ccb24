/*
 * Reacts when the stored value for the mode preference's key changes: it logs the new value and
 * refreshes the controller's summary. Other keys are ignored.
 */
package com.cyrerex.fragments.preferences;

import android.content.SharedPreferences;

import com.cyrerex.core.Logger;

class ModePrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final ModePreferenceController controller;

    ModePrefsListener(ModePreferenceController controller) {
        this.controller = controller;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null && key.equals(controller.preference.getKey())) {

            Logger.info("", this.hashCode() + " ModeListPreference  istPreference.getKey() = " + controller.preference.getKey());
            String value = sharedPreferences.getString(controller.preference.getKey(), null);
            Logger.info("", this.hashCode() + " ModeListPreference  value= " + value);
            controller.updateSummary();
        }
    }
}
