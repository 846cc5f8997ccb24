/*
 * Applies an ad-state change to a MyAdView as a Runnable, built with the old and new states.
 */
package com.cyrerex;

import android.view.View;

import com.cyrerex.core.Logger;

class VisibilityUpdater implements Runnable {
    final MyAdView adView;
    final boolean previousState;
    final boolean currentState;

    VisibilityUpdater(MyAdView view, boolean previous, boolean current) {
        this.adView = view;
        this.previousState = previous;
        this.currentState = current;
    }

    @Override
    public void run() {
        Logger.warning("","attrattrs aAdView onAdControllerStateChanged "+previousState+" - "+currentState);
        // Does nothing when the state is unchanged. True shows the view and rebuilds the ad from
        // the saved attrs, and false hides it.
        if(currentState != previousState)
        {
            adView.setVisibility(currentState?View.VISIBLE:View.GONE);
            if(currentState) {
                // Old children are removed first, so rebuilding does not add a second ad layout.
                adView.removeAllViews();
                adView.initAd(adView.getContext(),adView.attrs);
            }
        }
    }
}
