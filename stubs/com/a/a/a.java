// Stand-in for an analytics agent under its obfuscated name (log switch and session start with an
// app key); records and sends nothing.
package com.a.a;

import android.content.Context;

public final class a {
    /** setLogEnabled */
    public static void a(boolean enabled) {
    }

    /** init with the app's key */
    public static void a(Context context, String apiKey) {
    }
}
