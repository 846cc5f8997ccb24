/*
 * Background task that stores one video item in the app repository and then reports the outcome in
 * a dialog. onPreExecute shows the activity's progress indicator. doInBackground saves the first
 * item off the UI thread. onPostExecute shows a success or failure message and then hides the
 * indicator again.
 */
package com.cyrerex.activities;

import android.os.AsyncTask;

import com.cyrerex.AppRepository;
import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.files.VideoItem;

class AddVideoTask extends AsyncTask<VideoItem, Void, Boolean> {

	private static final String TAG = "";

	final VideoPlayerActivity activity;

	AddVideoTask(VideoPlayerActivity activity){
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(VideoItem... videoItems) {
		return addVideoInBackground(videoItems);
	}

	@Override
	protected void onPostExecute(final Boolean result) {
		showResultDialog(result);
	}

	@Override
	protected void onPreExecute() {
		activity.setLoading(true);
	}

	/**
	 * Only the first item is used. A null or empty array, or a null first item, returns false,
	 * which leads to the failure message.
	 */
	protected Boolean addVideoInBackground(VideoItem... videoItems){ 
		if (videoItems != null && videoItems.length >= 1){
			VideoItem info = videoItems[0];
			if (info == null) return false;
			Logger.warning(TAG, " videodebug CreateUrlFileInfoTask addToVideoList =  " + info);

			AppRepository.getInstance(activity).addVideo(info);

			return true;
		}
		else {
			return false;
		}

	}

	protected void showResultDialog(Boolean result){
		if (!result){
			new AddVideoResultDialogFragment(activity, R.string.com_cyrerex_video_player_add_video_fail).show(activity.getSupportFragmentManager(),  "add_video_fail");
		}
		else {
			new AddVideoResultDialogFragment(activity, R.string.com_cyrerex_video_player_add_video_ok).show(activity.getSupportFragmentManager(),  "add_video_ok");
		}
		// Loading is cleared after either dialog, which makes the web view visible again after
		// setLoading(true) hid it.
		activity.setLoading(false);
	}
}
