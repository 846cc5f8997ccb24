// Stand-in for Google Analytics' GoogleAnalytics (members under the obfuscated names MyApp calls);
// sends nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    /** getInstance */
    public static GoogleAnalytics a(Context context) {
        return new GoogleAnalytics();
    }

    /** setLocalDispatchPeriod */
    public void a(int seconds) {
    }

    /** newTracker */
    public Tracker a(String trackingId) {
        return new Tracker();
    }
}
