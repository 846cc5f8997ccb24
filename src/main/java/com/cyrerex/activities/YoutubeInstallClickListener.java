package com.cyrerex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyrerex.core.AppConfig;

/**
 * Opens the store page of the YouTube app, whose player the browse mode needs.
 */
class YoutubeInstallClickListener implements DialogInterface.OnClickListener {

	final VideoPlayerActivity activity;

	YoutubeInstallClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.buildStoreUrl(activity, "com.google.android.youtube"))));
	}
}
