package com.cyrerex;

import android.app.Application;

import com.a.a.a;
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
		a.a(false);
		a.a(this, getString(R.string.flurry_code));
		googleAnalytics = GoogleAnalytics.a(this);
		googleAnalytics.a(1800);
		tracker = googleAnalytics.a("UA-00000000-0");
		tracker.a(true);
		tracker.c(true);
		tracker.b(true);
	}
}
