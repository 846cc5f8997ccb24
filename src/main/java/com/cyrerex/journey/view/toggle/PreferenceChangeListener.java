/*
 * Shared-preferences listener tied to one PreferenceToggle. When the toggle's own key changes, it
 * rereads the boolean and reapplies the toggle's state and alpha. Changes to other keys, or a null
 * key, are ignored.
 */
package com.cyrerex.journey.view.toggle;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrerex.journey.DebugLog;

class PreferenceChangeListener implements 
		SharedPreferences.OnSharedPreferenceChangeListener {
	
	final Context context;
	final PreferenceToggle toggle;

	PreferenceChangeListener(PreferenceToggle preferenceToggle, Context context) {
		toggle = preferenceToggle;
		this.context = context;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		DebugLog.v("", "onSharedPreferenceChanged = " + key);
		if (key != null && key.equals(toggle.prefName)) {
			toggle.prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// A missing key reads as true here, which shows the toggle as off. The constructor
			// reads a missing key as false.
			boolean disable = toggle.prefs.getBoolean(toggle.prefName, true);
			DebugLog.v("", "onSharedPreferenceChanged = " + disable);
			toggle.applyPreference(disable);
		}
	}
}
