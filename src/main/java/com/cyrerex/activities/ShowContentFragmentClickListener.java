/*
 * Preference click handler that tells the parent preferences host to show its content fragment,
 * then returns true so the click counts as handled.
 */
package com.cyrerex.activities;

import android.preference.Preference;

class ShowContentFragmentClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	ShowContentFragmentClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		host.showContentFragment();
		
		return true;
	}

}
