package com.cyrerex.journey;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The child lock of the game, stored under "PREF_LOCK" in the default preferences, where Main and
 * the lock toggle read it.
 */
public class SecurityPrefs {

	public static boolean isLocked(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PREF_LOCK", false);
	}

	public static void setLocked(Context context, boolean locked) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PREF_LOCK", locked).apply();
	}
}
