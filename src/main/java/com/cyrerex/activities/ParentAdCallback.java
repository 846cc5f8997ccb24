/*
 * Relays ad-state events to the parent preferences screen. Each method logs a warning and asks the
 * fragment to show or hide its remove-ads entry, which setRemoveAdsVisible applies later through a
 * handler post; the two in-view methods also store AdController's showing flag first.
 */
package com.cyrerex.activities;

import com.cyrerex.AdController;
import com.cyrerex.activities.AdStateListener;
import com.cyrerex.core.Logger;

/**
 * Keeps the remove-ads entry in the parent preferences in step with the ad state stored by
 * AdController.
 */
class ParentAdCallback implements AdStateListener {

    final ParentActivity activity;

    ParentAdCallback(ParentActivity parentactivity) {
        super();
        activity = parentactivity;
    }

    @Override
    public void enableBuyButton() {
        boolean adsShowing = AdController.getInstance().isAdvShowing(activity);
        Logger.warning("", (new StringBuilder())
                .append("MyAdController-- enableBuyAPP_REMOVE_ADVButton!!!! ").append(adsShowing)
                .toString());
        // The entry is shown only when AdController says ads are showing; otherwise this call
        // leaves its visibility as it was.
        if (adsShowing) {
            activity.preferencesFragment.setRemoveAdsVisible(true);
        }
    }

    @Override
    public void disableBuyButton() {
        Logger.warning("", "MyAdController-- disableBuyAPP_REMOVE_ADVButton!!!! ");
        activity.preferencesFragment.setRemoveAdsVisible(false);
    }

    @Override
    public void enableAdsInView() {
        // Stores false as the showing flag and hides the entry, so the stored flag and the entry's
        // visibility agree.
        AdController.getInstance().setAdvShowing(activity, false);
        Logger.warning("", (new StringBuilder())
                .append("MyAdController-- enableAPP_REMOVE_ADVInView------ ")
                .append(false).toString());
        activity.preferencesFragment.setRemoveAdsVisible(false);
    }

    @Override
    public void disableAdsInView() {
        // Mirror of enableAdsInView: it stores true and shows the entry.
        AdController.getInstance().setAdvShowing(activity, true);
        Logger.warning("", (new StringBuilder())
                .append("MyAdController-- disableAPP_REMOVE_ADVInView------ ")
                .append(true).toString());
        activity.preferencesFragment.setRemoveAdsVisible(true);
    }
}
