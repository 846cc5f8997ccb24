/*
 * Settings screen built from the settings XML in onCreate. Each onResume prunes preferences: it
 * removes the open-helper preference, and the phone preference on devices without telephony. It
 * then attaches BackgroundClickListener to the change-background preference.
 */
package com.cyrerex.fragments;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import com.cyrerex.AppUtils;
import com.cyrerex.R;

public class SettingsFragment extends PreferenceFragment implements TitleProvider {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When there is no preference screen, the whole block below is skipped.
        PreferenceScreen ps = getPreferenceScreen();
        Preference openHelperPref = findPreference("key_open_helper");

        if (ps != null) {
            // Runs on every resume; once the preference is removed, findPreference returns null
            // and the removal is skipped.
            if (openHelperPref != null)
                ps.removePreference(openHelperPref);

            if (!AppUtils.hasTelephony(getActivity())) {
                Preference phonePreference = findPreference(
                        getString(R.string.key_android_phone));
                if (phonePreference != null)
                    ps.removePreference(phonePreference);
            }

            Preference backgroundPreference = findPreference(
                    getString(R.string.key_change_background));

            // No null check here, so the settings XML must define this key.
            backgroundPreference.setOnPreferenceClickListener(new BackgroundClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    @Override
    public int getTitleResId() {
        // String resource id that TitleProvider callers use as this screen's title.
        return R.string.com_cyrerex_parentactivity_settings;
    }

}
