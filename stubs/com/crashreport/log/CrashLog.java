// Stand-in for a crash-report library's CrashLog: writes the message to the local log only and
// sends nothing.
package com.crashreport.log;

import android.util.Log;

public final class CrashLog {
    public static void log(String message) {
        Log.w("CrashLog", message);
    }
}
