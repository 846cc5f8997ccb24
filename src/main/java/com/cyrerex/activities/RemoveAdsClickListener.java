/*
 * Preference click handler that asks the parent preferences host to show its ad fragment with the
 * flag true, and reports the click as handled.
 */
package com.cyrerex.activities;

import android.preference.Preference;

class RemoveAdsClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	RemoveAdsClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		host.showAdFragment(true);
		
		return true;
	}

}
