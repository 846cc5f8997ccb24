/*
 * WebView picture listener that, on each new picture, reads the player's current WebView URL and
 * starts a VideoInfoTask only when that URL differs from lastLookedUpUrl, which it updates first.
 */
package com.cyrerex.activities;

import android.graphics.Picture;
import android.webkit.WebView;

import com.cyrerex.core.Logger;

class WebPictureListener implements WebView.PictureListener {
    final VideoPlayerActivity activity;

    WebPictureListener(VideoPlayerActivity videoplayeractivity) {
        super();
        activity = videoplayeractivity;
    }

    @Override
    public void onNewPicture(WebView wv, Picture picture) {
        // A null webView skips the check; lastLookedUpUrl must be non-null here, because equals is
        // called on it.
        if (activity.webView != null) {
            String url = activity.webView.getUrl();
            // The last URL looked up is kept, so redrawing the same page starts no new
            // request.
            if (url != null && !activity.lastLookedUpUrl.equals(url)) {
                Logger.debug("", " videodebug   new   wv.getUrl() " + url);
                activity.lastLookedUpUrl = url;
                new VideoInfoTask(activity).execute(activity.lastLookedUpUrl);
            }
        }
    }
}
