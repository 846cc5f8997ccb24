/*
 * Button click handler that reads the web view's current page URL and hands it to the player
 * activity's add-to-list routine.
 */
package com.cyrerex.activities;

import android.view.View;

class AddVideoClickListener implements View.OnClickListener {

	final VideoPlayerActivity activity;
	
	AddVideoClickListener(VideoPlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String url = activity.webView.getUrl();
		activity.addVideoToList(url);
	}
	
}
