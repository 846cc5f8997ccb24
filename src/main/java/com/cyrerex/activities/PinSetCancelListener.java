/*
 * Dialog cancel handler that finishes the PIN-setup activity when its dialog is cancelled rather
 * than answered.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class PinSetCancelListener implements DialogInterface.OnCancelListener {
	
	final PinSetActivity activity;
	
	PinSetCancelListener(PinSetActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}

}
