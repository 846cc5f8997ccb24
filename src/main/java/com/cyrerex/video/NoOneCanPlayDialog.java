/*
 * Tells the user no app can play the video. Its only button closes the dialog, and destroying the
 * dialog finishes the owning VideoViewActivity.
 */
package com.cyrerex.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyrerex.R;

public class NoOneCanPlayDialog extends DialogFragment {

	VideoViewActivity activity;

	public NoOneCanPlayDialog() {
		super();
	}

	NoOneCanPlayDialog(VideoViewActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Refilled from the attached activity, because a recreated fragment is built with the
		// no-argument constructor and has no parent set.
		activity = (VideoViewActivity) getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setPositiveButton(R.string.ok, null)

				.setMessage(
						R.string.com_cyrerex_video_view_noone_can_play);
		return builder.create();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.finish();
	}

}
