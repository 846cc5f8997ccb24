/*
 * Dialog button handler that finishes the start activity and closes the startup screen, whichever
 * button it is attached to.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class StartFinishClickListener implements DialogInterface.OnClickListener {
	
	final StartActivity activity;
	
	StartFinishClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
	
}
