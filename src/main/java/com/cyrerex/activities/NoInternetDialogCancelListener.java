/*
 * Cancel-button handler for the no-internet prompt, which finishes the video player activity
 * instead of retrying.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class NoInternetDialogCancelListener implements DialogInterface.OnClickListener {

	final VideoPlayerActivity activity;

	NoInternetDialogCancelListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
