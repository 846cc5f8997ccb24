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
import com.cyrerex.LauncherMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.TutorialHelper;
import com.cyrerex.adapter.FragmentTabAdapter;
import com.cyrerex.filter.Flag;
import com.cyrerex.fragments.FragmentOneApp;
import com.cyrerex.fragments.MediaFragment;
import com.cyrerex.pager.TabsController;
import com.cyrerex.pager.ViewPagerParallax;
import com.cyrerex.security.KidsProtectionView;
import com.cyrerex.service.AppsScannerService;
import com.cyrerex.timer.TimerUtils;
import com.cyrerex.timer.TimerView;

import java.util.EnumSet;

/**
 * The kids' home: a page of the allowed apps and a page of the allowed videos and folders, the one
 * app in MODE_ONE, the countdown in MODE_LAST. The kids and parent buttons open the security gate.
 * It is the HOME activity while AppUtils.activate has it enabled.
 */
public class Main extends BaseActivity implements OnePackageListener {

	static Main instance;

	/**
	 * Cleared by finishPrompt, so the default-home prompt is not shown again in this run.
	 */
	static boolean promptPending = true;

	public boolean exitConfirmed;
	public DialogFragment defaultShellDialog;
	public OnePackageListener onePackageListener = this;

	String onePackage;
	boolean blocked;
	/** Set while the unlocked home shows the apps so that a tap picks another one app. */
	boolean choosingOneApp;
	TabsController tabs;
	ViewPagerParallax pager;
	FragmentTabAdapter pages;
	FragmentOneApp oneApp;
	View oneAppView;
	View blockView;
	TimerView timerView;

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

		pages = new FragmentTabAdapter(getSupportFragmentManager());
		pages.addTab(new MediaFragment(EnumSet.of(Flag.FLAG_ALLOWED), MediaFragment.APPS), getString(R.string.home_apps), R.drawable.tab_apps);
		pages.addTab(new MediaFragment(EnumSet.of(Flag.FLAG_ALLOWED), MediaFragment.CONTENT), getString(R.string.home_content), R.drawable.tab_content);
		pager = (ViewPagerParallax) findViewById(R.id.viewpager);
		pager.setAdapter(pages);
		tabs = new TabsController(findViewById(android.R.id.content));
		tabs.setViewPager(pager);
		tabs.getTab1View().setOnClickListener(new MainButtonClickListener(this));
		tabs.getTab4View().setOnClickListener(new ParentButtonClickListener(this));

		oneApp = (FragmentOneApp) getSupportFragmentManager().findFragmentById(R.id.one_app);
		if (oneApp == null) {
			oneApp = new FragmentOneApp();
			getSupportFragmentManager().beginTransaction().add(R.id.one_app, oneApp).commit();
		}
		oneAppView = findViewById(R.id.one_app);
		blockView = findViewById(R.id.block);
		timerView = (TimerView) findViewById(R.id.timer);
		((KidsProtectionView) findViewById(R.id.security_view)).setOnVisibilityChangeListener(new PinResultListener(this));
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	/**
	 * block=true (the kids' time is up) locks the home until the kids button passes the gate;
	 * last_allowed_activity is opened again, its package's launch activity when the class is empty.
	 */
	void handleIntent(Intent intent) {
		if (intent.getBooleanExtra("block", false)) {
			blocked = true;
			TimerUtils.stopTimer(this, timerView);
			applyMode();
		}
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
		// Read on every resume: parent mode may have chosen another one app meanwhile.
		String packageName = AppUtils.getOnePackageName(this);
		if (packageName != null)
			setOnePackage(packageName);
		applyMode();
		// Stealth has handed over to the system home.
		if (isFinishing())
			return;
		TutorialHelper.showTutorialStep(this, tabs.getTab4View(), 1);
		TutorialHelper.showTutorialStep(this, tabs.getTab3View(), 2);
		String owner = AppUtils.getHomeOwner(this);
		if (promptPending && defaultShellDialog == null && !"we".equals(owner)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.home_default_title)
					.setNegativeButton(R.string.no_thanks, new DialogDismissListener(this));
			if (owner == null || "android".equals(owner)) {
				builder.setMessage(R.string.home_default_choose).setPositiveButton(R.string.ok, new DontForgetDialogListener(this));
			} else {
				builder.setMessage(R.string.home_default_clear).setPositiveButton(R.string.ok, new ParentModeDialogListener(this, owner));
			}
			defaultShellDialog = new DefaultShellDialogFragment(this, R.layout.base_dialog, builder, 0, null);
			defaultShellDialog.show(getSupportFragmentManager(), "default_shell");
		}
	}

	/**
	 * Follows the launcher mode and ModeSwitcher's active mode: the one app in kids mode of
	 * MODE_ONE, the countdown of MODE_LAST, the lock after the time is up.
	 */
	void applyMode() {
		LaunchMode mode = AppUtils.getLauncherMode(this);
		// Stealth: the system home shows, while the scanner keeps the child to the allowed apps.
		if (mode == LaunchMode.MODE_STEALTH) {
			AppUtils.resetToDefaultHome(this);
			return;
		}
		boolean kids = ModeSwitcher.getActiveMode() == LauncherMode.KIDS_MODE;
		oneAppView.setVisibility(kids && mode == LaunchMode.MODE_ONE && onePackage != null && !choosingOneApp
				? View.VISIBLE : View.GONE);
		blockView.setVisibility(blocked ? View.VISIBLE : View.GONE);
		if (mode == LaunchMode.MODE_LAST && !blocked) {
			if (!TimerUtils.isTimerActive()) {
				long left = TimerUtils.getRemainingMillis(this);
				TimerUtils.startTimer(this, left > 1000 ? left : TimerUtils.timerDuration, timerView);
			}
		} else if (mode != LaunchMode.MODE_LAST && TimerUtils.isTimerActive()) {
			TimerUtils.stopTimer(this, timerView);
		}
		for (int i = 0; i < pages.getCount(); i++)
			((MediaFragment) pages.getItem(i)).refresh();
	}

	/**
	 * The kids button passed the security gate: lifts a time lock; in MODE_ONE shows the apps so a
	 * tap picks another one app; otherwise asks whether to leave the kids' home.
	 */
	void onUnlocked() {
		if (blocked) {
			blocked = false;
		} else if (oneAppView.getVisibility() == View.VISIBLE) {
			choosingOneApp = true;
		} else {
			new AlertDialog.Builder(this).setMessage(R.string.home_exit_question)
					.setPositiveButton(R.string.ok, new ExitDialogListener(this))
					.setNegativeButton(R.string.cancel, null).show();
		}
		applyMode();
	}

	public void setOnePackage(String packageName) {
		onePackage = packageName;
		oneApp.loadPackageInfo(packageName);
	}

	@Override
	public void onOnePackageChanged() {
		choosingOneApp = false;
		applyMode();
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
