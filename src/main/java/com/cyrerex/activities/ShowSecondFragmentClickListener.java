package com.cyrerex.activities;

import android.preference.Preference;

/**
 * Opens the second fragment; returning true marks the preference click as handled.
 */
class ShowSecondFragmentClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	ShowSecondFragmentClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		host.showSecondFragment();
		
		return true;
	}

}
