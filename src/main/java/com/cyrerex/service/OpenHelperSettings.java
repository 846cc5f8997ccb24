/*
 * A lazily created, process-wide singleton that reads the open helper key and its none, always and
 * never values from string resources once. isOpenHelperNever compares the stored preference
 * against the never value. A static flag set by setOpenHelperNextAllowed is shared with other
 * classes.
 */
package com.cyrerex.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrerex.R;
import com.cyrerex.core.Logger;

/**
 * Reads the open helper preference.
 */
public class OpenHelperSettings  {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile OpenHelperSettings instance;
    private Context context;
    private SharedPreferences preferences;
    String openHelperKey, noneValue, alwaysValue, neverValue;

    private static long pollIntervalMs = 512;

    static boolean openHelperNextAllowed = false;
    static ComponentName openHelperComponent = null;

    /**
     * The first caller's context is kept for the life of the process; contexts passed later are
     * ignored.
     */
    public static OpenHelperSettings getInstance(Context context) {

        // Double check locking pattern
        if (instance == null) { // Check for the first time

            synchronized (OpenHelperSettings.class) {   // Check for the second time.
                // if there is no instance available... create new one
                if (instance == null) {
                    instance = new OpenHelperSettings(context);
                }
            }
        }

        return instance;
    }

    /**
     * CONSTRUCTOR
     *
     * @param ctx
     */

    public OpenHelperSettings(Context ctx) {
        super();
        activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        this.context = ctx;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        noneValue = context.getString(
                R.string.key_open_helper_none);
        alwaysValue = context.getString(
                R.string.key_open_helper_always);
        neverValue = context.getString(
                R.string.key_open_helper_never);
        openHelperKey = context.getString(
                R.string.key_open_helper);
    }



	/**
	 * Reads the preferences afresh on every call. A missing key yields the none value, so the
	 * answer is false.
	 */
	public boolean isOpenHelperNever(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(
                        openHelperKey, noneValue)
                .equals(neverValue);
    }

    /**
     * Only sets the static flag; it stays true until other code resets it.
     */
    public static synchronized void setOpenHelperNextAllowed() {
        Logger.debug("", "OpenHelperService setNextAllowed");
        openHelperNextAllowed = true;
    }


    private ActivityManager activityManager;
}
