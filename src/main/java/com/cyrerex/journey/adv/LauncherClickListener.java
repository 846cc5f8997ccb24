package com.cyrerex.journey.adv;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrerex.journey.StoreLinks;

/**
 * Opens the launcher app when it is installed, else its store page.
 */
class LauncherClickListener implements View.OnClickListener {
	final Adv adv;

	LauncherClickListener(Adv adv) {
		this.adv = adv;
	}

	@Override
	public void onClick(View v) {
		Intent launch = adv.getPackageManager().getLaunchIntentForPackage("com.cyrerex");
		if (launch == null) {
			launch = new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.getStoreUrl(adv, "com.cyrerex")));
		}
		adv.startActivity(launch);
	}
}
