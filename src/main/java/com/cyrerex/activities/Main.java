package com.cyrerex.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.cyrerex.AccessMode;
import com.cyrerex.AppListManager;
import com.cyrerex.AppUtils;
import com.cyrerex.LaunchMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.service.AppsScannerService;

/**
 * The kids' home. Shows what the parent allowed; the kids and parent buttons open the security
 * gate. It is the HOME activity while AppUtils.activate has it enabled.
 */
public class Main extends BaseActivity {

	/**
	 * Told when a tap in MODE_ONE has chosen another single app.
	 */
	public interface OnePackageListener {
		void onOnePackageChanged();
	}

	static Main instance;

	/**
	 * Set to false again once a prompt answered with finishPrompt, so the default-home prompt is not
	 * shown twice in one run.
	 */
	static boolean promptPending = true;

	public boolean exitConfirmed;
	public DialogFragment defaultShellDialog;
	public OnePackageListener onePackageListener;
	String onePackage;

	public static Main getInstance() {
		return instance;
	}

	/**
	 * Ignores further taps on the view for half a second.
	 */
	public static void crutchAgainstQuickDoubleClick(final View view) {
		view.setEnabled(false);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, 500);
	}

	/**
	 * Ends the prompt to make this app the home. After a confirmed exit from Main the kids mode
	 * ends, Main stops answering HOME and the system home opens.
	 */
	public static void finishPrompt(Activity activity, boolean fromHome) {
		promptPending = false;
		if (fromHome && activity instanceof Main && ((Main) activity).exitConfirmed) {
			ModeSwitcher.switchTo(activity, AccessMode.PARENT_MODE);
			AppUtils.deactivate(activity);
			AppUtils.launchHomeScreen(activity);
			activity.finish();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		instance = this;
		setContentView(R.layout.activity_main);
		AppListManager.getInstance(getApplicationContext());
		findViewById(R.id.tab_1).setOnClickListener(new MainButtonClickListener(this));
		findViewById(R.id.tab_4).setOnClickListener(new ParentButtonClickListener(this));
		onePackage = AppUtils.getOnePackageName(this);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	/**
	 * block=true (the kids' time is up) locks the home; last_allowed_activity is launched again.
	 */
	void handleIntent(Intent intent) {
		ComponentName last = intent.getParcelableExtra("last_allowed_activity");
		if (last != null) {
			if (last.getClassName().length() > 0) {
				AppListManager.startComponent(this, last);
			} else {
				Intent launch = getPackageManager().getLaunchIntentForPackage(last.getPackageName());
				if (launch != null)
					startActivity(launch);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ModeSwitcher.switchTo(this, AccessMode.KIDS_MODE);
		applyMode();
	}

	/**
	 * Follows ModeSwitcher's active mode.
	 */
	void applyMode() {
	}

	/**
	 * The kids button passed the security gate: asks whether to leave the kids' home.
	 */
	void onUnlocked() {
		new AlertDialog.Builder(this).setMessage(R.string.home_exit_question)
				.setPositiveButton(R.string.ok, new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}

	public void setOnePackage(String packageName) {
		onePackage = packageName;
	}

	/**
	 * Stops the scanner that keeps the child inside the allowed apps.
	 */
	public void stop() {
		stopService(new Intent(this, AppsScannerService.class));
	}

	@Override
	protected void onDestroy() {
		if (instance == this)
			instance = null;
		super.onDestroy();
	}
}
