/*
 * Cancel-button handler for the no-Wi-Fi warning that finishes the video player activity instead
 * of continuing.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class VideoCancelClickListener implements DialogInterface.OnClickListener {
	
	final VideoPlayerActivity activity;
	
	VideoCancelClickListener(VideoPlayerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
	
}
