package com.cyrerex.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.cyrerex.AppListManager;
import com.cyrerex.AppUtils;
import com.cyrerex.R;

/**
 * Launcher entry. Shows the terms until they are accepted, builds the app list off the UI thread,
 * then makes the app the home and opens Main, handing on last_allowed_activity.
 */
public class StartActivity extends Activity {

	/**
	 * Loads the installed apps and the first-boot allow list, then continues on the UI thread.
	 */
	final Runnable startTask = new Runnable() {
		@Override
		public void run() {
			AppListManager.getInstance(getApplicationContext());
			runOnUiThread(new StartRunnable(StartActivity.this));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (preferences.getBoolean("PREFS_TOS", false)) {
			new Thread(startTask).start();
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.home_tos_title).setMessage(R.string.home_tos_text)
					.setCancelable(false)
					.setPositiveButton(R.string.home_tos_accept, new TosAcceptClickListener(preferences, new StartThreadClickListener(this)))
					.setNegativeButton(R.string.home_tos_decline, new StartFinishClickListener(this)).show();
		}
	}

	void continueStartup() {
		if (isFinishing())
			return;
		AppUtils.activate(this);
		Intent intent = new Intent(this, Main.class);
		if (getIntent().hasExtra("last_allowed_activity"))
			intent.putExtra("last_allowed_activity", (ComponentName) getIntent().getParcelableExtra("last_allowed_activity"));
		startActivity(intent);
		finish();
	}
}
