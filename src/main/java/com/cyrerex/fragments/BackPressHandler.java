/*
 * Handler that turns a message with what == 2 into a back press on the owner fragment's activity
 * and ignores any other message. FileBrowserFragment sends it when its list is empty.
 */
package com.cyrerex.fragments;

import android.os.Handler;
import android.os.Message;

class BackPressHandler extends Handler {

    final FileBrowserFragment owner;

    BackPressHandler(FileBrowserFragment owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            owner.getActivity().onBackPressed();
        }
    }
}
