/*
 * Dims the system bars with the low-profile flag on Android 4.0 and newer; on older versions it
 * does nothing.
 */
package com.cyrerex.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewUtils {
	
	@SuppressLint("NewApi")
	public static void setLowProfile(View contentView){
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		
	}
	
}
