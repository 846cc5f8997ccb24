/*
 * Runs a screen for changing the background shown by a ViewPagerParallax. onCreate attaches click
 * and progress listeners, then shows the reset and device controls only when the pager reports
 * that those backgrounds are not already in use. When a picked image comes back through
 * onActivityResult, its URI goes to the pager and the hidden ok layout appears.
 */
package com.cyrerex.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.pager.ViewPagerParallax;

public class ActivityChangeBackground extends AppCompatActivity{
	
	ViewPagerParallax pager;
	private Uri pickedItem;
	View deviceButton;
	View defaultLayout;
	View okLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_background);

		okLayout = findViewById(R.id.ok);
		// The ok layout stays hidden until onActivityResult has applied a picked image.
		okLayout.setVisibility(View.GONE);
		okLayout.setBackgroundColor(Color.YELLOW);
		findViewById(R.id.ok_button).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.another).setOnClickListener(new PickImageClickListener(this));
		deviceButton = findViewById(R.id.device);
		deviceButton.setOnClickListener(new ChangeBackgroundClickListener(this));
		pager = (ViewPagerParallax)findViewById(R.id.viewpager);
		defaultLayout = findViewById(R.id.set_def_layout);
		pager.setDefaultBackgroundListener(new DefaultBackgroundProgressListener(this));
		pager.setDeviceBackgroundListener(new DeviceBackgroundProgressListener(this));

		// Each control is shown only when its background is not the current one, and each is
		// null-checked because the layout may not contain it.
		if(pager.isDefaultBackground()){
			if(defaultLayout!=null)
				defaultLayout.setVisibility(View.GONE);
		}else{
			if(defaultLayout!=null)
				defaultLayout.setVisibility(View.VISIBLE);
		}
		if(pager.isDeviceBackground()){
			if(deviceButton!=null)
				deviceButton.setVisibility(View.GONE);
		}else{
			if(deviceButton!=null)
				deviceButton.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.set_def).setOnClickListener(new ChangeBackgroundResetClickListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	void onNoImage(){

	}


	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A cancelled or failed result is passed on as this activity's own result, and the method
		// returns before reading data.
		if (resultCode != RESULT_OK) {
			setResult(resultCode);
			onNoImage();
			return;
		}
		// Only request code 1 is handled, so an OK result for any other code is ignored.
		if (requestCode == 1) {
			pickedItem = data.getData();
			Logger.debug("", " mPickedItem = "+pickedItem);
			// The ok layout is revealed only when both the pager and the returned URI exist.
			if(pager!=null && pickedItem!=null){
				pager.setImageFromUri(pickedItem);
				okLayout.setVisibility(View.VISIBLE);
			}else
				onNoImage();

		}
	}
}
