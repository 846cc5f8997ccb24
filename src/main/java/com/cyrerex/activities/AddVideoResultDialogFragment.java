/*
 * Dialog fragment that shows one string resource as an alert message with a single OK button. The
 * add-video task uses it to report whether saving a video succeeded or failed.
 */
package com.cyrerex.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyrerex.R;

@SuppressLint("ValidFragment")
public class AddVideoResultDialogFragment extends DialogFragment {
	
	final VideoPlayerActivity activity;
	int messageId;
	
	public AddVideoResultDialogFragment(VideoPlayerActivity activity, int messageId){
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A null positive listener makes the OK button just close the dialog without any further
    // action.
    return new AlertDialog.Builder(getActivity())
    		.setPositiveButton(R.string.ok, null)
    		.setMessage(messageId)
                .create();
}
}
