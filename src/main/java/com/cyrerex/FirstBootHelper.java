package com.cyrerex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.cyrerex.core.Logger;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;
import com.cyrerex.files.AppItem;
import com.cyrerex.net.HttpHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks server which of the installed packages are allowed.
 */
public class FirstBootHelper {

	private volatile static FirstBootHelper instance; //Singleton

	/**
	 * Shared Journey item, reused by addJourneyApp on later refreshes. createJourneyApp replaces
	 * it on every call.
	 */
	private static AppItem journeyApp = null;

	/**
	 * Answer cached by initAllowedFlags and never refreshed afterwards. Must be set before
	 * isAllowed is called.
	 */
	List<String> allowedList;

	private FirstBootHelper() {
	}

	/**
	 * Asks the server which of the given packages are allowed; falls back to the bundled list.
	 * Makes a network request, do not call this method on UI thread.
	 */
	List<String> queryAllowedPackages(Context context, List<String> packages) {
		List<String> answerList = new ArrayList<String>();

		StringBuffer sb = new StringBuffer();

		// Names are joined with a trailing comma, e.g. "a.b,c.d,". Null entries are skipped.
		for (String pack : packages) {
			if (pack != null) {
				if (pack != null) {
					sb.append(pack).append(","); //skip empty member
				}
			}
		}

		List<NameValuePair> jsonPost = new ArrayList<NameValuePair>(1);
		jsonPost.add(new BasicNameValuePair("packages", sb.toString()));

		// A null response leads straight to the bundled fallback list.
		String packagesResponse = HttpHelper.postForString("https://api.launcher.example/v1/videoGetInfo", jsonPost);
		Logger.warning("", " FisrtBootHelper response " + packagesResponse);

		if (packagesResponse != null) {
			JSONObject jsonResponse = null;
			String answer = null;
			String[] packArr = null;

			try {
				jsonResponse = new JSONObject(packagesResponse);
				answer = jsonResponse.getString("answer");
				// Trailing empty parts are dropped by split. An empty answer still yields one
				// empty string, so the list is not empty and the fallback is not used.
				packArr = answer.split(",");

				if (packArr != null) {
					for (int i = 0; i < packArr.length; i++) {
						answerList.add(packArr[i]);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		// Falls back to all.txt when the server gave nothing usable.
		if (answerList.size() == 0) {
			answerList = loadAllowedFromAssets(context);
		}

		return answerList;

	}

	List<String> loadAllowedFromAssets(Context context) {
		List<String> packages = new ArrayList<String>();
		try {
			// Each line is trimmed. On a read error, the lines read so far are returned.
			InputStream input = context.getAssets().open("all.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(input));
			String line = null;
			while ((line = br.readLine()) != null) {
				packages.add(line.trim());
			}

			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return packages;

	}

	boolean isAllowed(Context context, String id) {
		return allowedList.contains(id);
	}

	boolean isFirstBoot(Context context) {
		// Defaults to true, so every run counts as first boot until markFirstBootDone.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.cyrerex.FisrtBootHelper.FISRT_BOOT", true);
	}

	void markFirstBootDone(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("com.cyrerex.FisrtBootHelper.FISRT_BOOT", false).apply();
	}

	//==================
	// INSTANCE getter
	//==================

	public static FirstBootHelper getInstance() {
		if (instance == null) {
			synchronized (FirstBootHelper.class) {
				if (instance == null) {
					instance = new FirstBootHelper();
				}
			}
		}
		return instance;
	}


	/**
	 * True only if id is in the answer. Since the bundled list is used when the server gives
	 * nothing, a listed id counts as a game offline too.
	 */
	public boolean isGame(Context context, String id) {
		Logger.info("", "FisrtBootHelper isGame " + id);

		List<String> packages = new ArrayList<String>(2);
		packages.add(id);
		List<String> answerList;

		answerList = queryAllowedPackages(context, packages);

		Logger.info("", "FisrtBootHelper pAnswerList " + answerList.size());

		return answerList.size() > 0 && answerList.contains(id);
	}

	public void initAllowedFlags(Context context, List<AppItem> installedApps) {

		boolean firstBoot = isFirstBoot(context);
		Logger.info("", "FisrtBootHelper isFisrtBoot = " + firstBoot);
		if (firstBoot) {

			SharedPreferences appPrefs = context.getSharedPreferences("pref_application", Context.MODE_PRIVATE);
			boolean allowedAppsExist = false;
			for (AppItem a : installedApps) {
				// -1 marks a missing key. Any saved flag for an installed app means flags already
				// exist, so first boot is marked done and the server is not asked.
				if (appPrefs.getInt(a.getTitle(), -1) != -1) { //Already exists
					allowedAppsExist = true;
					Logger.info("", "FisrtBootHelper update from 1.7 to 1.8. Allowed apps already excist " + a.getTitle());
					markFirstBootDone(context);
					break;
				}
			}

			if (!allowedAppsExist) {
				Editor edit = appPrefs.edit();

				//FlagSet setup
				FlagSet flagSet = new FlagSet();
				// Allowed apps get both FLAG_ALLOWED and FLAG_GAMES.
				flagSet.addFlag(Flag.FLAG_ALLOWED);
				flagSet.addFlag(Flag.FLAG_GAMES);
				int flagInt = flagSet.getValue();

				// Queried at most once per process; later calls reuse the cached list.
				if (allowedList == null) {
					List<String> installedAppsStrings = new ArrayList<String>();
					for (AppItem a : installedApps) {
						installedAppsStrings.add(a.getTitle());
					}
					allowedList = queryAllowedPackages(context, installedAppsStrings);
				}


				Logger.info("", "FisrtBootHelper mAllowedList.size = " + allowedList.size());

				for (AppItem a : installedApps) {
					if (a != null) {
						// Only allowed apps get a key. The others stay absent and later read the
						// default flags through getFlag.
						if (isAllowed(context, a.getTitle())) {
							edit.putInt(a.getTitle(), flagInt);
						}
					}
				}
				edit.apply();

				// If both the server and all.txt gave nothing, first boot stays pending and runs
				// again on the next refresh.
				if (allowedList.size() > 0) {
					markFirstBootDone(context);
				}
			}
		}
	}

	/**
	 * Adds the built-in Journey activity to the list if it is missing there and declared in this app.
	 */
	public static void addJourneyApp(Context context, List<AppItem> applicationList) {
		long before = System.currentTimeMillis();

		boolean contains = false;

		for (AppItem item : applicationList) {
			if (item.getTitle() != null && "com.cyrerex.journey".equals(item.getTitle())) {
				contains = true;
			}
		}

		if (!contains) {
			//checking if the activity is in manifest - we can add journey to launcher list
			if (isActivityInstalled(context, context.getPackageName(), "com.cyrerex.journey.ActivityLevel")) {

				if (journeyApp == null) {
					journeyApp = createJourneyApp(context, "com.cyrerex.journey");
				}

				SharedPreferences appPrefs = context.getSharedPreferences("pref_application", Context.MODE_PRIVATE);

				// -1 means no saved flag. An existing flag is left alone and loaded later by
				// syncAppPreferences.
				int journeyFlag = appPrefs.getInt(journeyApp.getTitle(), -1); //-1 if not set
				Logger.debug("", "Journey avialble flag =========  " + journeyFlag);
				if (journeyFlag == -1) {
					FlagSet flagSet = new FlagSet();
					flagSet.addFlag(Flag.FLAG_ALLOWED);
					flagSet.addFlag(Flag.FLAG_GAMES);
					journeyFlag = flagSet.getValue();
					journeyApp.setFlag(journeyFlag);

					appPrefs.edit().putInt(journeyApp.getTitle(), journeyFlag).apply();

					Logger.debug("", "Journey avialble NEW flag =========  " + journeyFlag);
				}

				// Appended after the list was sorted, so Journey comes last whatever its name.
				applicationList.add(journeyApp);
				Logger.verbose("", "Journey avialble inside AND was added ----");
			}
		}

		long after = System.currentTimeMillis();
		// journeyApp is still null here if the activity was never found.
		Logger.debug("", " Journey ------------ for " + (after - before) + " ms " + journeyApp);
	}

	/**
	 * Title is packName and subtitle is the class name. The explicit intent makes launchApp start
	 * it directly.
	 */
	public static AppItem createJourneyApp(Context context, String packName) {

		String packageName = context.getPackageName();

		journeyApp = new AppItem();

		journeyApp.setPackageInfo((PackageItemInfo) null);
		journeyApp.setSubtitle("com.cyrerex.journey.ActivityLevel");
		journeyApp.setTitle(packName);
		journeyApp.setSortOrder(Integer.valueOf(0));
		journeyApp.setTag("");

		Resources res = context.getResources();
		journeyApp.setIcon(res.getDrawable(R.drawable.ic_journey_launcher));
		journeyApp.setName(res.getString(R.string.app_name_journey));

		ComponentName component = new ComponentName(packageName, "com.cyrerex.journey.ActivityLevel");
		Intent intent = new Intent();
		intent.setComponent(component);
		intent.setAction(Intent.ACTION_MAIN);

		journeyApp.setIntent(intent);
		return journeyApp;
	}

	public static boolean isActivityInstalled(Context context, String packageName, String className) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent();
		intent.setClassName(packageName, className);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// True if the class resolves to at least one activity.
		return list.size() > 0;
	}
}
