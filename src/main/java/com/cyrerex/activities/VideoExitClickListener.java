/*
 * Exit-button handler that finishes the video player activity; onCreate attaches it only in browse
 * mode.
 */
package com.cyrerex.activities;

import android.view.View;

class VideoExitClickListener implements View.OnClickListener {

	final VideoPlayerActivity activity;

	VideoExitClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
