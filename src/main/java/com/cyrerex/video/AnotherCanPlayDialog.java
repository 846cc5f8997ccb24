/*
 * Asks whether to open the video in another app. OK launches the stored intent via
 * OpenWithClickListener, Cancel just closes, and destroying the dialog finishes the owning
 * VideoViewActivity.
 */
package com.cyrerex.video;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyrerex.R;

@SuppressLint("ValidFragment")
public class AnotherCanPlayDialog extends DialogFragment {

	VideoViewActivity activity;

	Intent intent;

	public AnotherCanPlayDialog() {
		super();
	}

	public AnotherCanPlayDialog(VideoViewActivity parent, Intent intent) {
		super();
		this.activity = parent;
		this.intent = intent;
		// The intent also goes into the arguments, which survive fragment recreation through the
		// no-argument constructor, while the fields do not.
		Bundle arguments = new Bundle();
		arguments.putParcelable("intent", intent);
		setArguments(arguments);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Refills both fields from the attached activity and the arguments, so they hold values
		// after recreation too.
		activity = (VideoViewActivity) getActivity();
		intent = getArguments().getParcelable("intent");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setPositiveButton(R.string.ok, new OpenWithClickListener(this))
				.setNegativeButton(R.string.cancel, null)
				.setMessage(
						R.string.com_cyrerex_video_view_another_can_play);
		return builder.create();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.finish();
	}
}
