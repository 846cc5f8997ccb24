/*
 * Preference click handler that builds a new About fragment and asks the parent preferences host
 * to switch to it, passing true as the second argument.
 */
package com.cyrerex.activities;

import android.preference.Preference;

import com.cyrerex.fragments.AboutFragment;

class OpenAboutFragmentClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	OpenAboutFragmentClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		AboutFragment fragment = new AboutFragment();
	    host.switchFragment(fragment, true);
	    
		// Returning true reports the click as handled.
		return true;
	}

}
