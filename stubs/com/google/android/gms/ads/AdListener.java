// Stand-in for Google Mobile Ads' AdListener (onAdLoaded under its obfuscated name a()).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    /** onAdLoaded */
    public void a() {
    }
}
