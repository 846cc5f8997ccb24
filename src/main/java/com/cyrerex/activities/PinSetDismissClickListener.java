/*
 * Dialog button handler that finishes the PIN-setup activity, whichever button it is attached to.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class PinSetDismissClickListener implements DialogInterface.OnClickListener {
	
	final PinSetActivity activity;
	
	PinSetDismissClickListener(PinSetActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
