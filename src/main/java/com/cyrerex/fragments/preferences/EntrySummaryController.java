/*
 * Keeps a ListPreference's summary equal to its selected entry label and routes user changes
 * through PinProtectionChangeListener. The constructor registers both listeners and sets the first
 * summary, so no other setup call is needed.
 */
package com.cyrerex.fragments.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

public class EntrySummaryController {

    ListPreference preference;
    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly; without a
     * strong reference the listener could be collected and stop firing.
     */
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public EntrySummaryController(ListPreference preference) {
        this.preference = preference;
        registerListeners(preference.getContext());
    }

    void registerListeners(Context context) {
        preference.setOnPreferenceChangeListener(new PinProtectionChangeListener(this, context));
        prefsListener = new EntrySummaryPrefsListener(this);
        PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(prefsListener);
        updateSummary();
    }

    void updateSummary() {
        preference.setSummary(preference.getEntry());
    }

}
