package com.cyrerex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DimensionSettings {

	private volatile static DimensionSettings instance; //Singleton

	public static int defaultBaseSize = 240;
	public static int defaultPadding = 48;

	public int gridWeight = 300;
	public int appBoxWeight = 200;
	private Context context;
	SharedPreferences prefs;


	//==================
	// INSTANCE getter
	//==================
	public static DimensionSettings getInstance(Context context) {
		if (instance == null) {
			synchronized (DimensionSettings.class) {
				if (instance == null) {
					instance = new DimensionSettings(context);
				}
			}
		}
		return instance;
	}


	//###################
	// CONSTRUCTOR
	//###################

	public DimensionSettings(Context context) {
		this.context = context;

		context.getResources().getDisplayMetrics();

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The defaults 300 and 200 match the field initializers.
		gridWeight = prefs.getInt("DEMENSIONS_grid_weight", 300);
		appBoxWeight = prefs.getInt("DEMENSIONS_app_box_weight", 200);
	}


	public float pxToDp(float px) {
		// densityDpi / 160 gives the scale, e.g. 480 dpi gives 3, so 300 px is 100 dp.
		return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
	}

	public synchronized void setGridWeight(final int weight) {
		// apply writes asynchronously. The field is updated at once, so getters see the new value
		// right away.
		prefs.edit().putInt("DEMENSIONS_grid_weight", weight).apply();
		gridWeight = weight;
	}

	public synchronized void setAppBoxWeight(final int weight) {
		prefs.edit().putInt("DEMENSIONS_app_box_weight", weight).apply();
		appBoxWeight = weight;
	}

	public int getGridWeight() {
		return gridWeight;
	}

	public int getAppBoxWeight() {
		return appBoxWeight;
	}
}
