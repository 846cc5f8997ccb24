package com.cyrerex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrerex.AccessMode;
import com.cyrerex.AppUtils;
import com.cyrerex.DatabaseHelper;
import com.cyrerex.LauncherMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.RateUsHelper;
import com.cyrerex.core.AppConfig;
import com.cyrerex.core.StoreType;
import com.cyrerex.fragments.TitleProvider;
import com.cyrerex.stub.Billing;

/**
 * The parent screen, opened after the security gate: the preference list beside a details pane
 * that shows the page the list switches to. While it is open the app is in parent mode, so the
 * scanner rests, the lists are edited in select mode and ads may show.
 */
public class ParentActivity extends BaseActivity {

	public ParentPreferencesFragment preferencesFragment;

	public DatabaseHelper databaseHelper;

	View listPane;
	View detailsPane;

	@Override
	protected void onCreate(Bundle bundle) {
		// The pages are built with their host passed in, so the fragment manager restores none.
		super.onCreate(null);
		ModeSwitcher.switchTo(this, AccessMode.PARENT_MODE);
		ModeSwitcher.setActiveMode(LauncherMode.MODE_SELECT);
		databaseHelper = getDatabaseHelper(this);
		setContentView(R.layout.parent_screen);
		listPane = findViewById(R.id.list_pane);
		detailsPane = findViewById(R.id.details);
		preferencesFragment = new ParentPreferencesFragment(this);
		getSupportFragmentManager().beginTransaction().add(R.id.list_pane, preferencesFragment).commit();
		// The remove-ads purchase exists only in the Amazon build.
		if (AppConfig.store.equals(StoreType.AMAZON)) {
			Billing.register(this, new ParentAdCallback(this));
		}
		// Sent by the ad in MyAdView: open the remove-ads page.
		if ("yes".equals(getIntent().getStringExtra("OPEN_BUY"))) {
			preferencesFragment.showAdFragment(true);
		}
		RateUsHelper.showRateUsIfDue(this);
	}

	public void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.details, fragment).commit();
		if (fragment instanceof TitleProvider) {
			setTitle(((TitleProvider) fragment).getTitleResId());
		}
	}

	/**
	 * The details pane takes the place of the list until back is pressed.
	 */
	public void showDetails() {
		listPane.setVisibility(View.GONE);
		detailsPane.setVisibility(View.VISIBLE);
	}

	public boolean isDetailsVisible() {
		return detailsPane.getVisibility() == View.VISIBLE;
	}

	/**
	 * The mode setting opens over the list, so the list comes back in front.
	 */
	public void prepareOpenMode() {
		detailsPane.setVisibility(View.GONE);
		listPane.setVisibility(View.VISIBLE);
		setTitle(R.string.parent_title);
	}

	@Override
	public void onBackPressed() {
		if (isDetailsVisible()) {
			prepareOpenMode();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Leaves the kids' home: the system home answers HOME again and opens.
	 */
	public void exit() {
		AppUtils.deactivate(this);
		AppUtils.launchHomeScreen(this);
		if (Main.getInstance() != null) {
			Main.getInstance().finish();
		}
		finish();
	}

	public static void share(ParentActivity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.parent_share_text) + " "
				+ AppConfig.getStoreUrl(activity));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)));
	}
}
