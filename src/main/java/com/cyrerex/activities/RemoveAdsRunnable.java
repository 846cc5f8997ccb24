/*
 * Posted by ParentPreferencesFragment.setRemoveAdsVisible to show or hide the fragment's
 * remove-ads preference. Showing adds the stored preference back to the screen; hiding removes it
 * and also notifies a RemoveAdsFragment on display that ads are gone.
 */
package com.cyrerex.activities;

import android.preference.PreferenceScreen;

import com.cyrerex.ads.RemoveAdsFragment;
import com.cyrerex.core.Logger;

class RemoveAdsRunnable implements Runnable {

    final ParentPreferencesFragment fragment;

    final boolean visible;

    @Override
    public void run() {
        // Does nothing while the fragment holds no remove-ads preference.
        if (fragment.removeAdsPreference != null) {
            PreferenceScreen preferenceScreen = fragment.getPreferenceScreen();
            Logger.verbose("", (new StringBuilder())
                    .append("MyAdController showRemoveAdv ").append(visible)
                    .toString());
            if (visible) {
                preferenceScreen.addPreference(fragment.removeAdsPreference);
            } else {
                preferenceScreen.removePreference(fragment.removeAdsPreference);
                // Only a RemoveAdsFragment currently held by the fragment is told through
                // onAdsRemoved; other detail fragments are left alone.
                if (fragment.currentFragment != null
                        && (fragment.currentFragment instanceof RemoveAdsFragment)) {
                    ((RemoveAdsFragment) fragment.currentFragment).onAdsRemoved();
                }
            }
        }
    }

    RemoveAdsRunnable(ParentPreferencesFragment parentpreferencesfragment,
            boolean visible) {
        super();
        fragment = parentpreferencesfragment;
        this.visible = visible;
    }
}
