/*
 * Receives result reports from other apps as JSON in a start intent, stores each one under the
 * sending package in default shared preferences, and may then launch a randomly chosen allowed
 * app. The same app list, built from the allowed packages and optionally narrowed to apps whose
 * code contains the client class, also feeds getAppStats for the statistics screen. Binding
 * returns null, so the service is only started.
 */
package com.cyrerex.api;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.cyrerex.AppListManager;
import com.cyrerex.core.Logger;
import com.cyrerex.files.AppItem;

import dalvik.system.DexFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class KidsSpaceControlCenter extends Service {
	/**
	 * When false, getAppInfoList skips the dex scan and returns every allowed app.
	 */
	static boolean filterEnabled = true;
	
	/**
	 * Intent extra key that carries the JSON report string.
	 */
	final String extraKey = "com.cyrerex.api.KidsSpaceControlCenter.EXTRA";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Expects the fields "fromPackageName" and "nextGame"; bad JSON or a missing field is logged
	 * and ends processing, so no app is launched, and the result is always saved before the launch
	 * decision.
	 */
	void processJsonString(String jsonString) {
		Logger.debug("", "KSCC processJsonString  " + jsonString);
		
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			
			saveResult(jsonObject.getString("fromPackageName"), jsonString);
			
			// Boolean.valueOf is true only for "true" in any case; any other text means no launch.
			boolean nextGame = Boolean.valueOf(jsonObject.getString("nextGame"));
			
			if (nextGame) {
				launchRandomApp();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressLint("NewApi")
	void saveResult(String fromPackageName, String jsonString) {
		// getResults builds the same key, so the prefix must match in both places.
		String packageResultKey = "PACKAGE_RESULT_" + fromPackageName;
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// Copy the stored set; changing it in place would keep the editor from saving it
		Set<String> results = new HashSet<String>(getResults(this, fromPackageName));
		// Identical report strings collapse into a single entry because results is a set.
		results.add(jsonString);
		// commit writes synchronously before returning.
		sp.edit().putStringSet(packageResultKey, results).commit();
	}

	@SuppressLint("NewApi")
	public static Set<String> getResults(Context context, String fromPackageName) {
		String packageResultKey = "PACKAGE_RESULT_" + fromPackageName;
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> results = sp.getStringSet(packageResultKey, null);

		// Never returns null; a package with no reports gets an empty set.
		return results == null ? new HashSet<String>() : results;
	}

	void launchRandomApp() {
		List<AppItem> appInfoList = getAppInfoList(this);
		
		if (appInfoList.size() != 0) {
			// Math.random() is in [0,1), so the index is in 0..size-1; with 5 apps, 0.99 gives
			// index 4.
			int selected = (int) (Math.random() * appInfoList.size());
			
			AppItem appInfo = appInfoList.get(selected);
			
			Logger.debug("", "KSCC appInfo  " + appInfo.getName());
			
			Intent launchIntent = new Intent();
			// NEW_TASK is needed because a Service context has no task to launch an activity into.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			AppListManager.startComponent(this, appInfo.getSubtitle(), appInfo.getTitle(), launchIntent);
		}
	}
	
	public static List<AppItem> getAppInfoList(Context context) {
		long startTime = System.currentTimeMillis();
		
		List<AppItem> appInfoList = AppListManager.getInstance(context).getApplicationList();
		List<String> allowedPackages = AppListManager.getInstance(context).getAllowedPackages();
		
		List<AppItem> returnList = new ArrayList<AppItem>();
		
		for (AppItem appInfo : appInfoList) {
			// An app is kept when its title, used throughout as the package name, appears in the
			// allowed list.
			if (allowedPackages.contains(appInfo.getTitle())) {
				returnList.add(appInfo);
			}
		}
		
		long endTime = System.currentTimeMillis();
		
		Logger.debug("", "KSCC appInfoList  " + appInfoList.size() + "  |  " + returnList.size()
				+ " for: " + (endTime - startTime) + "s ");
		
		long filterStartTime = System.currentTimeMillis();
		
		if (filterEnabled)
			returnList = filterOurApps(context, returnList);
		
		long filterEndTime = System.currentTimeMillis();
		
		Logger.debug("", "KSCC getContainOurServiceList for: " + (filterEndTime - filterStartTime) + "s ");
		
		return returnList;
	}
	
	/**
	 * Builds one AppStats per filtered app with the results stored under its title; apps without
	 * reports get an empty set, so their average is an empty string.
	 */
	public static List<AppStats> getAppStats(Context context) {
		List<AppItem> appInfoList = getAppInfoList(context);
		List<AppStats> appStatsList = new ArrayList<AppStats>(appInfoList.size());
		
		for (AppItem appInfo : appInfoList) {
			AppStats appStats = new AppStats(appInfo, getResults(context, appInfo.getTitle()));
			
			appStatsList.add(appStats);
		}
		
		return appStatsList;
	}
	
	// Keeps only apps whose dex contains the client class
	static List<AppItem> filterOurApps(Context context, List<AppItem> appInfoList) {
		List<AppItem> returnList = new ArrayList<AppItem>();
		
		for (AppItem appInfo : appInfoList) {
			try {
				
				// This app itself is always excluded, even if its own dex holds the client class.
				if (context.getPackageName() != null 
						&& context.getPackageName().equals(appInfo.getTitle())) {
					continue;
				}
				
				// CONTEXT_IGNORE_SECURITY permits creating another package's context so its code
				// path can be read.
				Context packageContext = context.createPackageContext(appInfo.getTitle(), Context.CONTEXT_IGNORE_SECURITY);
				DexFile dexFile = new DexFile(packageContext.getPackageCodePath());
				Enumeration<String> entries = dexFile.entries();
				boolean containsService = false;
				
				// Every class name in the app's dex is scanned until the client class is found, so
				// the cost grows with the app's class count.
				while (entries.hasMoreElements()) {
					String className = entries.nextElement();
					if (className.equals("com.cyrerex.api.KidsSpaceControlCenterClient")) {
						containsService = true;
						break;
					}
				}
				dexFile.close();
				
				if (!containsService) {
					Logger.info("", "KSCC " + appInfo.getName() + " is NOT our");
				} else {
					Logger.debug("", "KSCC " + appInfo.getName() + " is OUR");
					returnList.add(appInfo);
				}

			} 
			catch (Exception e) {
				// Any failure, such as an uninstalled package or an unreadable dex, drops that app
				// and continues with the next.
				e.printStackTrace();
			}
		}
		
		return returnList;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("", "KSCC onStartCommand intent = " + intent);

		// Under START_STICKY a restarted service can receive a null intent, hence the null check.
		if (intent != null && intent.getExtras() != null) {
			String jsonString = intent.getExtras().getString(extraKey);
			
			processJsonString(jsonString);
		}
		
		// START_STICKY asks the system to recreate the service after it is killed, without
		// redelivering the last intent.
		return Service.START_STICKY;
	}
}
