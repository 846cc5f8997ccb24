/*
 * Dialog button handler that runs the start activity's startTask on a newly started thread instead
 * of the UI thread.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;

class StartThreadClickListener implements DialogInterface.OnClickListener {
	
	final StartActivity activity;
	
	StartThreadClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(activity.startTask).start();
	}
	
}
