/*
 * Web view client for browse mode that keeps navigation inside the web view, shows loading when a
 * page starts, and looks up video info for the current page. A finished page and a history update
 * each start a new VideoInfoTask with the web view's current URL, so a single navigation can start
 * two lookups.
 */
package com.cyrerex.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrerex.core.Logger;

class VideoWebViewClient extends WebViewClient {

	private static final String TAG = "";

	final VideoPlayerActivity activity;
	
	VideoWebViewClient(VideoPlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.debug(TAG, " videodebug shouldOverrideUrlLoading "+ url);
		// Loading the URL here and returning true keeps every link inside this web view rather
		// than handing it to another app.
		view.loadUrl(url);
		return true;
	}


	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		Logger.info(TAG, " videodebug WebView onPageStarted ");
		activity.setLoading(true);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Logger.info(TAG, " videodebug WebView onPageFinished ");
		// The callback's url is replaced by the web view's current URL before the lookup.
		url = activity.webView.getUrl();
		new VideoInfoTask(activity).execute(url);
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
		Logger.info(TAG, " videodebug WebView doUpdateVisitedHistory " + url);
		// As in onPageFinished, the web view's current URL is used rather than the callback
		// argument.
		url = activity.webView.getUrl();
		new VideoInfoTask(activity).execute(url);
	}

}
