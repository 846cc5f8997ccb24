package com.cyrerex.journey.adv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

/**
 * Sends SET_NEXT_ALLOWED to the launcher's security screen; the result returns to
 * Adv.onActivityResult.
 */
class SetNextAllowedListener implements View.OnClickListener {


	final Adv adv;

	SetNextAllowedListener(Adv adv) {
		this.adv = adv;
	}

	@Override
	public void onClick(View v) {
		Intent launch = Adv.createSecurityIntent();
		launch.putExtra("com.cyrerex.security.SecurityActivity.what", "SET_NEXT_ALLOWED");

		// use startActivityForResult in order to know when the setting was closed
		try {
			adv.startActivityForResult(launch, 2);
		} catch (ActivityNotFoundException e) {
			// the launcher is not installed
			e.printStackTrace();
		}
	}
}
