package com.cyrerex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.cyrerex.R;
import com.cyrerex.security.CreatePinFragment;

/**
 * Hosts PIN creation. The caller sets pinFragment before starting it; once the PIN is stored the
 * wrapped callback runs and the new PIN is shown with a share button.
 */
public class PinSetActivity extends FragmentActivity {

	public static CreatePinFragment pinFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (pinFragment == null) {
			finish();
			return;
		}
		pinFragment.setCallback(new PinSetCallbackWrapper(this, pinFragment.getCallback()));
		pinFragment.show(getSupportFragmentManager(), "pinSetFragment");
	}

	Dialog createPinDialog() {
		String pin = PreferenceManager.getDefaultSharedPreferences(this).getString("com.cyrerex.utils.PIN", "");
		return new AlertDialog.Builder(this)
			.setTitle(R.string.com_cyrerex_parentactivity_settings_create_pin)
			.setMessage(getString(R.string.security_pin_created, pin))
			.setPositiveButton(R.string.security_share, new PinShareClickListener(this, pin))
			.setNegativeButton(R.string.security_close, new PinSetDismissClickListener(this))
			.setOnCancelListener(new PinSetCancelListener(this))
			.create();
	}
}
