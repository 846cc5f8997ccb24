package com.cyrerex.activities;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.cyrerex.R;

/**
 * Opens the privacy policy page in a browser; the click counts as handled.
 */
class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {

    final ParentPreferencesFragment fragment;

    PrivacyPolicyClickListener(ParentPreferencesFragment parentpreferencesfragment) {
        super();
        fragment = parentpreferencesfragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(fragment.getString(R.string.parent_privacy_policy_url)));
        fragment.startActivity(intent);
        return true;
    }
}
