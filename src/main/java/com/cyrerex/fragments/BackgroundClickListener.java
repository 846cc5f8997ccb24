/*
 * Preference click handler that opens ActivityChangeBackground. The activity is started through
 * the owning SettingsFragment.
 */
package com.cyrerex.fragments;

import android.content.Intent;
import android.preference.Preference;

import com.cyrerex.activities.ActivityChangeBackground;

class BackgroundClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    BackgroundClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(owner.getActivity(), ActivityChangeBackground.class);
        owner.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }

}
