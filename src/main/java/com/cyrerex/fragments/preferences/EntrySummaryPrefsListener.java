/*
 * Refreshes the controller's summary when the stored value for its preference key changes; null
 * keys and other keys are ignored.
 */
package com.cyrerex.fragments.preferences;

import android.content.SharedPreferences;

class EntrySummaryPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final EntrySummaryController controller;

    EntrySummaryPrefsListener(EntrySummaryController controller) {
        this.controller = controller;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null && key.equals(controller.preference.getKey())) {
            controller.updateSummary();
        }
    }
}
