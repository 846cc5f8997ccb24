/*
 * Reports connectivity as one of three strings, based on the active network from
 * ConnectivityManager.
 */
package com.cyrerex.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *
 * Class provides methods for work with network connection.
 *
 */
public class NetworkUtils {

    /**
     *
     * Returns the network state: "wifi", "no_wifi" or "no_internet".
     *
     */
    public static String getNetworkState( Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = null;
        // A missing ConnectivityManager leaves the network info null, which counts as no internet.
        if (connectivityManager != null)
            activeNetInfo = connectivityManager.getActiveNetworkInfo();
        String state = null;
        // Connecting counts as available; only an absent or fully disconnected network gives
        // "no_internet".
        if (activeNetInfo == null || !activeNetInfo.isConnectedOrConnecting()) {
            state = "no_internet";
        } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // type 1 is Wi-Fi
            state = "wifi";
        } else {
            // Any other connected type, such as mobile data, gives "no_wifi".
            state = "no_wifi";
        }
        Logger.info("", " NetworkState return " + state);
        return state;
    }
}
