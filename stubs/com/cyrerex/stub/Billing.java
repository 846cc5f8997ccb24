// Stand-in for the in-app billing service of the Amazon build (the remove-ads purchase): it sells
// nothing and answers every listener at once that remove-ads is not purchased, so ads stay due and
// the buy entry is offered.
package com.cyrerex.stub;

import android.content.Context;

import com.cyrerex.activities.AdStateListener;

public class Billing {
    public static void register(Context context, AdStateListener listener) {
        listener.disableAdsInView();
        listener.enableBuyButton();
    }
}
