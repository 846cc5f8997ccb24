// Stand-in for Flurry's analytics agent (log switch and session start with an app key); records and
// sends nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }
}
