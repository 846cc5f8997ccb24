/*
 * Security callback created by ParentButtonClickListener: success starts ParentActivity from that
 * listener's Main with an explicit intent, and failure is ignored.
 */
package com.cyrerex.activities;

import android.content.Intent;

import com.cyrerex.security.SecurityCallback;

class ParentAuthCallback implements SecurityCallback {

    final ParentButtonClickListener parentButton;

    ParentAuthCallback(ParentButtonClickListener parentbuttonclicklistener) {
        super();
        parentButton = parentbuttonclicklistener;
    }

    @Override
    public void onSuccess() {
        Intent parentIntent = new Intent(parentButton.activity, ParentActivity.class);
        parentButton.activity.startActivity(parentIntent);
    }

    @Override
    public void onFailure() {

    }

}
