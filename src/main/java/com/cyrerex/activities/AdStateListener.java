package com.cyrerex.activities;

/**
 * Told by the billing service whether the remove-ads purchase can be offered and whether ads are
 * still due.
 */
public interface AdStateListener {

    void enableBuyButton();

    void disableBuyButton();

    void enableAdsInView();

    void disableAdsInView();
}
