/*
 * Hosts an AppStatsFragment in the explorer_fragment container, with an up button that closes the
 * screen.
 */
package com.cyrerex.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.cyrerex.R;
import com.cyrerex.api.AppStatsFragment;

public class ActivityControlCenter extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_allowed_aplications);

		ActionBar actionbar = getSupportActionBar();
		if (actionbar != null) {
			actionbar.setDisplayHomeAsUpEnabled(true);
		}

		// The fragment is added only on a fresh start, because after recreation the fragment
		// manager restores it and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			AppStatsFragment appStatsFragment = new AppStatsFragment();

			appStatsFragment.setRetainInstance(true);
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.explorer_fragment, appStatsFragment)
					.commit();
		}
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The up arrow arrives as android.R.id.home and simply finishes.
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }	    
	}
	
	
}
