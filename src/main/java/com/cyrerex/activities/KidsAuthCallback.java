/*
 * Security callback created by MainButtonClickListener: a successful check calls onUnlocked on
 * that listener's Main, while a failed check does nothing.
 */
package com.cyrerex.activities;

import com.cyrerex.security.SecurityCallback;

class KidsAuthCallback implements SecurityCallback {

    final MainButtonClickListener mainButton;

    KidsAuthCallback(MainButtonClickListener mainbuttonclicklistener) {
        super();
        mainButton = mainbuttonclicklistener;
    }

    @Override
    public void onSuccess() {
        mainButton.activity.onUnlocked();
    }

    @Override
    public void onFailure() {

    }

}
