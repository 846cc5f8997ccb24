/*
 * Keeps one app-wide flag for whether ads are shown, stored in default shared preferences and
 * cached in memory after the first read. Registered AdStateListeners are told the old and new
 * value on each setAdvShowing call.
 */
package com.cyrerex;

import android.content.Context;
import android.preference.PreferenceManager;

import com.cyrerex.core.Logger;

import java.util.HashSet;
import java.util.Set;

public class AdController {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AdController instance;

    public AdController(){

    }

    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    private final String prefKey =" com.cyrerex.MyAdController.AdvIsShowing";

    /**
     * Null until the first read, so the preference is loaded lazily on first use.
     */
    Boolean advShowing = null;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and the notification order is
     * not fixed.
     */
    Set<AdStateListener> listeners = new HashSet<>();

    public synchronized boolean isAdvShowing(Context context) {
        if (advShowing == null) {
            advShowing = loadAdvShowing(context);
        }
        return advShowing;
    }

    protected synchronized boolean loadAdvShowing(Context context) {
        // Defaults to true, so ads are shown until a value has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).
                getBoolean(prefKey, true);
    }

    void notifyListeners(boolean oldState, boolean newState) {
        for (AdStateListener listener : listeners) {
            listener.onStateChanged(oldState, newState);
        }
    }

    public synchronized void addListener(AdStateListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void removeListener(AdStateListener listener) {
        this.listeners.remove(listener);
    }

    public synchronized void setAdvShowing(Context context, boolean state) {
        // The old value is read before the write; on first use this loads it from preferences.
        // Listeners are notified even when old and new values are equal.
        boolean old = isAdvShowing(context);
        PreferenceManager.getDefaultSharedPreferences(context).
                edit().putBoolean(prefKey, state).apply();
        this.advShowing = state;
        Logger.verbose("MyAdController", "MyAdController changeState on " + state);
        notifyListeners(old, state);
    }


}
