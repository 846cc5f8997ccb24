package com.cyrerex;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApp extends Application
{
	public static GoogleAnalytics	googleAnalytics;
	public static Tracker		tracker;

	/**
	 * The analytics objects are static for use elsewhere and stay null until this method has run.
	 */
	@Override
	public void onCreate()
	{
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.init(this, getString(R.string.flurry_code));
		googleAnalytics = GoogleAnalytics.getInstance(this);
		googleAnalytics.setLocalDispatchPeriod(1800);
		tracker = googleAnalytics.newTracker("UA-00000000-0");
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
	}
}
