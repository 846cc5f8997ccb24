/*
 * Shows the about screen on top of the Adv layout. After the base setup it reveals the journey
 * panel and then either turns it into a version display or just loads the two planet images. The
 * version display is chosen only when the intent carries the action set by Adv.startAbout(context,
 * true) and the package checked by isLauncherInstalled is present.
 */
package com.cyrerex.journey.adv;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrerex.journey.ImageLoader;
import com.cyrerex.journey.ResourceIds;
import com.cyrerex.journey.ViewIds;

public class About extends Adv {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	launcherButton.setVisibility(View.GONE);
    	bottomBar.setVisibility(View.GONE);
    	aboutButton.setVisibility(View.VISIBLE);

    	journeyView.setVisibility(View.VISIBLE);
    	Intent i = getIntent();
    	// A missing intent or action falls to the else branch, so startAbout(context, false)
    	// always gets the image variant.
    	if (i!=null&&i.getAction()!=null&&i.getAction().equals("com.cyrerex.journey.adv.real_about")&&isLauncherInstalled(this)) {
        	infoText = (TextView) findViewById(ViewIds.text);
          	int versionCode;
          	String s;
			try {
				versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
				String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;			
				s = getString(ResourceIds.app_name_journey)+ " Version: "+versionName+" ("+versionCode+")";
				infoText.setText(s);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				infoText.setText("");
			}
    		
          	
    		marsImage.setVisibility(View.GONE);
    		jupiterImage.setVisibility(View.GONE);
    		findViewById(ViewIds.play).setVisibility(View.GONE);
    		launcherButton.setVisibility(View.GONE);
	    	aboutButton.setVisibility(View.VISIBLE);
	    	aboutButton.setBackgroundColor(Color.TRANSPARENT);
	    	// Removing the listener drops the security-screen listener Adv attached, so the button
	    	// here is only a label.
	    	aboutButton.setOnClickListener(null);
	    	bottomBar.setVisibility(View.GONE);
    	} else {
    		try {
				ImageLoader.getInstance(this).displayImage("mars.png", marsImage);
				ImageLoader.getInstance(this).displayImage("jupiter.png", jupiterImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }

}
