/*
 * Passes a mode list change to ModePreferenceController.onModeChanged; its boolean tells the
 * preference whether to store the new value itself.
 */
package com.cyrerex.fragments.preferences;

import android.preference.Preference;

class ModeChangeListener implements Preference.OnPreferenceChangeListener {

    final ModePreferenceController controller;

    ModeChangeListener(ModePreferenceController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return controller.onModeChanged((String)newValue);
    }
}
