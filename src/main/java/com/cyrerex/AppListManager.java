package com.cyrerex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.cyrerex.core.Logger;
import com.cyrerex.files.AppItem;
import com.cyrerex.files.Item;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Observable;
import java.util.Set;

/**
 * Wrapper for list of installed applications, so you don't have to work with the list of all applications on your device.
 */
public class AppListManager extends Observable {

	/**
	 * Set only by getInstance(Context). The no-argument getInstance returns null until then.
	 */
	private volatile static AppListManager instance; //Singleton

	public static final Comparator<AppItem> NAME_COMPARATOR = new AppNameComparator();

	/**
	 * List of applications from manifest with explicit MAIN and LAUNCHER.
	 */
	private List<AppItem> installedApps = null;

	private List<AppItem> launchableApps = null;
	private List<ResolveInfo> resolveInfos = null;

	private Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);

	private PackageManager packManager = null;

	private Context context;

	/**
	 * Titles of apps whose flag has FLAG_ALLOWED. The list is rebuilt by saveAllowedFlags and
	 * syncAppPreferences, and getAllowedPackages returns this same list object.
	 */
	private List<String> allowedPackages = new ArrayList<String>();


	private AppListManager(Context context) {
		this.context = context;
		// A full refresh runs here. On first boot it reaches FirstBootHelper's network query, so
		// the first getInstance(Context) call can block.
		refreshPackageList();
	}

	public static AppListManager getInstance() {
		return instance;
	}


	/**
	 * Double-checked locking on a volatile field. The context from the first call is kept for the
	 * life of the singleton, and later contexts are ignored.
	 */
	public static AppListManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AppListManager.class) {
				if (instance == null) {
					instance = new AppListManager(context);
				}
			}
		}
		return instance;

	}

	/**
	 * List of all installed applications.
	 */
	synchronized void refreshPackageList() {
		Logger.info("", " packageList-- START -------");
		long before = System.currentTimeMillis();
		packManager = context.getPackageManager();

		// Passing false skips resolve entries without a package name.
		installedApps = queryLauncherApps(false);

		long afterQuery = System.currentTimeMillis();
		Logger.debug("", " packageList-- createPackageList for " + (afterQuery - before) + " ms");

		// Order matters: first-boot flags are written to pref_application before
		// syncAppPreferences reads them, so newly allowed apps get their flags in the same pass.
		FirstBootHelper.getInstance().initAllowedFlags(context, installedApps);

		// Journey is added before the sync so its flag is loaded and its key is not removed as
		// stale.
		FirstBootHelper.addJourneyApp(context, installedApps);

		// synchronize saved flags with currently installed applications
		syncAppPreferences();

		updateApplicationList();

		long after = System.currentTimeMillis();

		Logger.debug("", " packageList-- packageList size" + installedApps.size());

		Logger.debug("", " packageList-- applicationList size" + launchableApps.size());
		Logger.debug("", " packageList-- refreshApplicationsManager for " + (after - before) + " ms");
	}

	synchronized void updateApplicationList() {
		// Both fields point to the same list, so a change through one shows in the other.
		launchableApps = installedApps;
	}


	public List<String> getAllowedPackages() {
		return allowedPackages;
	}

	/**
	 * Runs toggleFlag and updateAllowedFlag on a FlagSet built from the item's int, then stores
	 * the result back on the item. Nothing is persisted here.
	 */
	public static void setAppFlag(Item appItem, Flag flag) {
		FlagSet flagSet = new FlagSet(appItem.getFlag());
		flagSet.toggleFlag(flag);

		flagSet.updateAllowedFlag();
		appItem.setFlag(flagSet.getValue());
	}

	/**
	 * Saves flags of all installed applications, rebuilds the list of allowed packages
	 * and notifies observers.
	 */
	public synchronized void saveAllowedFlags() {
		if (installedApps != null) {
			allowedPackages.clear();

			Map<String, Integer> appPackageFlagMap = new HashMap<String, Integer>();

			for (AppItem app : installedApps) {
				if (new FlagSet(app.getFlag()).hasFlag(Flag.FLAG_ALLOWED)) {
					allowedPackages.add(app.getTitle());
				}

				// Every app is saved under its title, allowed or not.
				appPackageFlagMap.put(app.getTitle(), app.getFlag()); // save unchanged flags. just to be sure
			}

			AppPreferences.saveInts(context, appPackageFlagMap);

			// Notify the observers
			setChanged();
			// Observers are notified even when no flag changed.
			notifyObservers();

		}
	}


	/**
	 * Loads the saved flag of every installed app and rebuilds the list of allowed packages.
	 * Removes saved keys of apps that are no longer installed.
	 * Returns installedApps with flags.
	 */
	List<AppItem> syncAppPreferences() {
		// Not synchronized itself. refreshPackageList calls it while holding the instance lock.
		if (installedApps != null) {
			allowedPackages.clear();

			// Load previously saved flags
			final Map<String, ?> savedFlags = AppPreferences.getAllFlags(context);

			// Generate list of old apps
			final List<String> oldIds = new ArrayList<String>();

			// Starts with every saved key. Keys of installed apps are removed below, and the keys
			// left over are deleted from the file.
			for (Entry<String, ?> entry : savedFlags.entrySet()) {
				oldIds.add(entry.getKey());
			}

			for (AppItem app : installedApps) {

				oldIds.remove(app.getTitle());

				//Load app.setFlag - or default flags
				app.setFlag(AppPreferences.getFlag(context, app.getTitle()));

				FlagSet flagSet = new FlagSet(app.getFlag());
				if (flagSet.hasFlag(Flag.FLAG_ALLOWED)) {
					allowedPackages.add(app.getTitle());
				}
			}


			// Remove apps no longer residing here from their preferences file
			AppPreferences.removeKeys(context, oldIds);

		}
		return installedApps;
	}

	/**
	 * Launchable applications; the list is refreshed first.
	 */
	public List<AppItem> getApplicationList() {
		return getApplicationList(true);
	}

	/**
	 * Launchable applications. IF RELOAD is set to false, it won't refresh list of installedApps.
	 */
	public List<AppItem> getApplicationList(boolean reload) {
		// With reload true the PackageManager is queried again. On first boot this may include a
		// network request.
		if (reload) {
			refreshPackageList();
		}
		return launchableApps;
	}

    //---------------------------------------------------
    //              Application management
    //---------------------------------------------------

	/**
	 * Returns set of applications from launchableApps with the given package name
	 */
	public static Set<AppItem> findAppsByPackage(Context context, String appkey) {
		Set<AppItem> apps = new HashSet<AppItem>();
		// Uses the cached list without reloading. A null appkey or no match gives an empty set.
		for (AppItem app : getInstance(context).getApplicationList(false)) {
			if (app.getTitle() != null && app.getTitle().equals(appkey)) {
				apps.add(app);
			}
		}

		return apps;
	}

	/**
	 * @param includeAll If false, entries without a package name are skipped.
	 * @return List of launchable installedApps with MAIN category
	 */
	private List<AppItem> queryLauncherApps(boolean includeAll) {
		List<AppItem> apps = new ArrayList<AppItem>();
		String packageName;
		List<ResolveInfo> launcherInfos;

		try {
			Intent i = new Intent(Intent.ACTION_MAIN, null);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			// Any exception from the query returns an empty list.
			launcherInfos = packManager.queryIntentActivities(i, 0); //returns List of ResolveInfo
		} catch (Exception e) {
			e.printStackTrace();
			return apps;
		}

		for (int index = 0; index < launcherInfos.size(); index++) {

			ResolveInfo reInfo = launcherInfos.get(index);
			ActivityInfo mainInfo = null;

			if (reInfo != null && reInfo.activityInfo != null) {
				packageName = reInfo.activityInfo.packageName;

				if (includeAll || packageName != null) {

					mainInfo = reInfo.activityInfo;

					Intent launchIntent = packManager.getLaunchIntentForPackage(packageName);
					// A package is kept only if its launch intent has ACTION_MAIN. Each launcher
					// activity gives its own AppItem, so one package can appear more than once
					// with the same title.
					boolean mainCategory = launchIntent != null && launchIntent.getAction() != null && launchIntent.getAction().equals(Intent.ACTION_MAIN);

					if (mainCategory) {
						// This launcher's own package is excluded.
						if (!packageName.equals(context.getPackageName())) {

							AppItem appItem = new AppItem();

							appItem.setTitle(packageName);
							appItem.setPackageInfo(mainInfo);

							// The subtitle holds the activity class name, which launchApp passes
							// to startComponent as className.
							appItem.setSubtitle(mainInfo.name);


							Logger.debug("", " packInfo.applicationInfo.className = " + packageName);
							Logger.verbose("", " packInfo.applicationInfo.className = " + reInfo.activityInfo.name);

							apps.add(appItem);
						}
					}
				}
			}
		}

		Collections.sort(apps, NAME_COMPARATOR);

		return apps;
	}

	public static void launchApp(Context context, AppItem app) {
		// An explicit intent, as set for Journey, takes precedence. Otherwise the component is
		// built from subtitle (class) and title (package). If either is missing, nothing starts.
		Intent i = app.getIntent();
		if (i != null) {
			context.startActivity(i);
		} else {
			if (app.getTitle() != null && app.getSubtitle() != null) {

				startComponent(context, app.getSubtitle(), app.getTitle());
			}
		}
	}

	/**
	 * Changes the caller's intent: the component and action are overwritten and setFlags replaces
	 * any existing flags. NEW_TASK is needed when context is not an Activity.
	 */
	public static void startComponent(final Context context, ComponentName component, Intent intent) {
		intent.setComponent(component);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		Logger.debug("", " packageList startActivity -- " + intent);
		context.startActivity(intent);
	}


	public static void startComponent(final Context context, ComponentName component) {
		startComponent(context, component, new Intent());
	}

	/**
	 * The arguments are className then packageName, the reverse of ComponentName's constructor.
	 */
	public static void startComponent(final Context context, String className, String packageName) {
		Logger.debug("", packageName + "  | " + className);

		ComponentName component = new ComponentName(packageName, className);
		startComponent(context, component);
 	}

	public static void startComponent(final Context context, String className, String packageName, Intent intent) {
		Logger.debug("", packageName + "  | " + className);

		ComponentName component = new ComponentName(packageName, className);
		startComponent(context, component, intent);
	}

}
