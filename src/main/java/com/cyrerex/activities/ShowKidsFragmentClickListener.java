/*
 * Preference click handler that tells the parent preferences host to show its kids fragment, then
 * returns true so the click counts as handled.
 */
package com.cyrerex.activities;

import android.preference.Preference;

class ShowKidsFragmentClickListener implements Preference.OnPreferenceClickListener {
	
	final ParentPreferencesFragment host;
	
	ShowKidsFragmentClickListener(ParentPreferencesFragment host){
		this.host = host;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		host.showKidsFragment();
		
		return true;
	}

}
