/*
 * View click handler that closes the background-changing activity it was created with.
 */
package com.cyrerex.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ActivityChangeBackground activity;
	
	FinishClickListener(ActivityChangeBackground activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
