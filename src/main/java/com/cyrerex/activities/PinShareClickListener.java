/*
 * Dialog button handler that shares the PIN as plain text through an app chooser and then closes
 * the PIN-setup activity.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrerex.R;

class PinShareClickListener implements DialogInterface.OnClickListener {
	
	final PinSetActivity activity;
	final String pin;
	
	PinShareClickListener(PinSetActivity activity, String pin){
		this.activity = activity;
		this.pin = pin;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_SEND);
        // The PIN is sent only in the subject extra, for example the app name followed by " PIN:
        // 1234". No text body is set.
        String subject = activity.getString(R.string.app_name) + " PIN: " + pin;
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)));
        
        // finish is called right after the chooser starts, so the setup screen does not remain
        // behind it.
        activity.finish();
	}

}
