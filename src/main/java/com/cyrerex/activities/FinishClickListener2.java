package com.cyrerex.activities;

import android.view.View;

/**
 * Closes the file chooser when clicked.
 */
class FinishClickListener2 implements View.OnClickListener {
	
	final FileChooserActivity activity;

	FinishClickListener2(FileChooserActivity filechooseractivity) {
		super();
		activity = filechooseractivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
