package com.cyrerex.activities;

import android.preference.Preference;

/**
 * Any click shows the ad fragment through showAdFragment(true) and is reported as handled.
 */
class PreferenceToggleClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	PreferenceToggleClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		host.showAdFragment(true);
		
		return true;
	}

}
