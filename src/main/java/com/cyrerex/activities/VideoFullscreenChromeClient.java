/*
 * Chrome client for embedded playback that moves the page's fullscreen video view into a container
 * and drives the player's loading indicator. onShowCustomView hides the web view and adds the
 * supplied view to the container, and onHideCustomView reverses this. customView and callback hold
 * the one view shown between those two calls. Loading is switched on while progress is below 100
 * and switched off when the web view asks for a default poster.
 */
package com.cyrerex.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cyrerex.core.ImageManager;
import com.cyrerex.core.Logger;

class VideoFullscreenChromeClient extends WebChromeClient {

	private static final String TAG = "";

	final VideoPlayerActivity activity;
	final ViewGroup container;
	View customView;
	CustomViewCallback callback;

	VideoFullscreenChromeClient(VideoPlayerActivity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		Logger.debug(TAG, " videodebug WebChromeClient onProgressChanged  =  " + newProgress);
		// This only turns loading on. Reaching 100 does not turn it off here;
		// getDefaultVideoPoster does that.
		if (newProgress < 100) activity.setLoading(true);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback c) {
		Logger.debug(TAG, " videodebug WebChromeClient onShowCustomView  " + view + "  " + c);
		// A second request while a view is already shown is refused by telling the page at once
		// that it was hidden.
		if (customView != null) {
			c.onCustomViewHidden();
			return;
		}
		customView = view;
		callback = c;
		activity.webView.setVisibility(View.GONE);
		container.addView(customView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onHideCustomView() {
		Logger.debug(TAG, " videodebug WebChromeClient onHideCustomView  ");
		if (customView == null) return;
		container.removeView(customView);
		callback.onCustomViewHidden();
		customView = null;
		activity.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		Bitmap poster = super.getDefaultVideoPoster();
		Logger.debug(TAG, " videodebug WebChromeClient getDefaultVideoPoster  =  " + poster);
		activity.setLoading(false);
		// When the platform offers no poster, the thumbnail of the video being played is looked up
		// in the image cache instead, and that lookup may still return null.
		if (poster == null && activity.videoInfo != null &&  activity.videoInfo.getThumbUrl() != null){
			poster = ImageManager.getInstance(activity).getCachedBitmap(activity.videoInfo.getThumbUrl());
		}
		return poster;
	}

}
