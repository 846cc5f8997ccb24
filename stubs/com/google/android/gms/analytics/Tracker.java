// Stand-in for Google Analytics' Tracker (the three switches MyApp turns on, under obfuscated
// names); tracks and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    /** enableExceptionReporting */
    public void a(boolean enabled) {
    }

    /** enableAutoActivityTracking */
    public void b(boolean enabled) {
    }

    /** enableAdvertisingIdCollection */
    public void c(boolean enabled) {
    }
}
