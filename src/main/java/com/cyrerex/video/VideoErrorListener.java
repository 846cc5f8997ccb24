/*
 * MediaPlayer error handler that hands the video to VideoViewActivity.callAnotherPlayer and
 * returns true, marking the error as handled.
 */
package com.cyrerex.video;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

	final VideoViewActivity activity;

	VideoErrorListener(VideoViewActivity parent) {
		activity = parent;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.callAnotherPlayer();
		return true;
	}

}
