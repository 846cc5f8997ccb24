package com.cyrerex.activities;

import android.content.Intent;
import android.view.View;

/**
 * Lets the user pick an image; ActivityChangeBackground gets it back under request code 1.
 */
class PickImageClickListener implements View.OnClickListener {
	final ActivityChangeBackground activity;

	PickImageClickListener(ActivityChangeBackground activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1);
	}

}
