/*
 * Click handler that finishes the FileChooserActivity it was created with, closing that screen.
 */
package com.cyrerex.activities;

import android.view.View;

class FileChooserFinishClickListener implements View.OnClickListener {
	
	final FileChooserActivity activity;

	FileChooserFinishClickListener(FileChooserActivity filechooseractivity) {
		super();
		activity = filechooseractivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
