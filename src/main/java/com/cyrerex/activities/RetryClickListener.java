/*
 * Try-again button handler for the no-internet prompt that has the player re-check connectivity
 * and reload its current page.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

	final VideoPlayerActivity activity;

	RetryClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.reloadPage();
	}

}
