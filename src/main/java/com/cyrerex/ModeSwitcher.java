package com.cyrerex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.cyrerex.core.Logger;
import com.cyrerex.service.AppsScannerService;

/**
 * Stores access mode preferences and enables switching between them.
 */
public class ModeSwitcher {

	/**
	 * Null until first read. After that only switchTo changes it, so later edits to the preference
	 * alone are not seen.
	 */
	private static AccessMode currentMode = null;

	private static LauncherMode activeMode = LauncherMode.KIDS_MODE;

	static BroadcastReceiver modeReceiver = new ScreenStateReceiver();
	private static boolean modeReceiverRegistered = false;

	public synchronized static void setActiveMode(LauncherMode mode) {
		ModeSwitcher.activeMode = mode;
	}

	public static LauncherMode getActiveMode() {
		return activeMode;
	}

	/**
	 * @param context A context to read the preferences from.
	 * @return Mode type currently used for the application.
	 */
	public synchronized static AccessMode getCurrentMode(Context context) {
		if (currentMode == null) {
			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			String def = AccessMode.KIDS_MODE.toString();
			// valueOf throws IllegalArgumentException if the stored string is not an AccessMode
			// constant name.
			currentMode = AccessMode.valueOf(pref.getString("ModeSwitcher_CURRENT_MODE", def));
			Logger.debug("", " getCurrentMode was null but now is " + currentMode);
		}
		return currentMode;
	}

	/**
	 * @return True if current application mode is KIDS_MODE.
	 */
	public synchronized static boolean isKidsMode(Context context) {
		return getCurrentMode(context) == AccessMode.KIDS_MODE;
	}

	static void putPreference(Context context, String preference, String value) {
		Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putString(preference, value);
		// commit writes synchronously, unlike the apply calls elsewhere.
		edit.commit();
	}

	/**
	 * Switches application mode and modifies the service according to needs.
	 */
	public synchronized static void switchTo(Context context, AccessMode mode) {
		switchTo(context, mode, true);
	}

	/**
	 * Switches mode; the scanner service is stopped or started only if setScannerService is true.
	 */
	public synchronized static void switchTo(Context context, AccessMode mode, boolean setScannerService) {
		Logger.debug("", "switchTo " + mode);

		// The cache is updated first, so getCurrentMode returns the new mode even before the write
		// finishes.
		currentMode = mode;
		putPreference(context, "ModeSwitcher_CURRENT_MODE", currentMode.toString());

		// turn off scanner service in PARENT mode 
		if (setScannerService) {
			// PARENT_MODE stops the scanner. KIDS_MODE also resets the active launcher mode before
			// starting it. Any other mode leaves the service as it is.
			if (AccessMode.PARENT_MODE == mode) {
				Intent i = new Intent(context, AppsScannerService.class);
				context.stopService(i);
				if (modeReceiverRegistered) {
					context.getApplicationContext().unregisterReceiver(modeReceiver);
					modeReceiverRegistered = false;
				}
			} else if (AccessMode.KIDS_MODE == mode) {
				setActiveMode(LauncherMode.KIDS_MODE);

				Intent scanner = new Intent(context, AppsScannerService.class);
				context.startService(scanner);
				// Screen on and off restart and stop the scanner while kids mode lasts.
				if (!modeReceiverRegistered) {
					IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
					filter.addAction(Intent.ACTION_SCREEN_OFF);
					context.getApplicationContext().registerReceiver(modeReceiver, filter);
					modeReceiverRegistered = true;
				}
			}
		}
	}

}
