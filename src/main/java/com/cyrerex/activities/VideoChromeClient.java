/*
 * Chrome client with no overrides that gives the browse-mode web view the default chrome
 * behaviour.
 */
package com.cyrerex.activities;

import android.webkit.WebChromeClient;

class VideoChromeClient extends WebChromeClient {

	final VideoPlayerActivity activity;
	
	VideoChromeClient(VideoPlayerActivity activity){
		this.activity = activity;
	}
	
}
