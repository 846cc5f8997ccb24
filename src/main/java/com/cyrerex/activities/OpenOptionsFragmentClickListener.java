/*
 * Preference click handler that builds a new Settings fragment and asks the parent preferences
 * host to switch to it, passing true as the second argument.
 */
package com.cyrerex.activities;

import android.preference.Preference;

import com.cyrerex.fragments.SettingsFragment;

class OpenOptionsFragmentClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	OpenOptionsFragmentClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		SettingsFragment fragment = new SettingsFragment();
	    host.switchFragment(fragment, true);
	    
		// Returning true reports the click as handled.
		return true;
	}

}
