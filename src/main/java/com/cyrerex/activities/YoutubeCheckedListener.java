/*
 * Checkbox listener for the YouTube install prompt. It saves the inverse of the check state as
 * "youtube_new" in the "pref_application" preferences, which showYoutubeDialog reads to decide
 * whether to prompt.
 */
package com.cyrerex.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cyrerex.core.Logger;

class YoutubeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	private static final String TAG = "";

	final VideoPlayerActivity activity;

	YoutubeCheckedListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Logger.debug(TAG, " videodebug  isChecked = " + isChecked); 
		SharedPreferences preferences = activity.getSharedPreferences("pref_application", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Checking stores false, so later prompts are skipped; unchecking stores true and brings
		// them back. commit writes synchronously.
		editor.putBoolean("youtube_new", !isChecked);
		editor.commit();
	}
}
