/*
 * Preference click handler that calls Main.finishPrompt with false for the fragment's
 * ParentActivity, finishes that activity, and returns true to mark the click handled.
 */
package com.cyrerex.activities;

import android.preference.Preference;

class NotNowClickListener implements Preference.OnPreferenceClickListener {

    final ParentPreferencesFragment fragment;

    NotNowClickListener(ParentPreferencesFragment parentpreferencesfragment) {
        super();
        fragment = parentpreferencesfragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Main.finishPrompt(fragment.activity, false);
        fragment.activity.finish();
        return true;
    }
}
