/*
 * Runs a timer scan about every 256 ms that reads the foreground task while the screen is on and
 * the device is in kids mode, and moves the user off any top app that is not allowed.
 * onStartCommand loads the preferences (closing system dialogs, phone blocking, stealth, a saved
 * temporary grant and a saved single-app lock) and starts the ScanTask timer. Each tick calls
 * executeScan and passes any non-null package it returns to onTopAppChanged. Static fields hold
 * state shared with other classes: the one-shot and temporary grants, the single-app lock, and the
 * last launch time that stops repeated relaunches. A blocked app either relaunches Main with the
 * last allowed component or opens SecurityActivity, whose callback grants the next top activity or
 * leaves the app.
 */
package com.cyrerex.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.cyrerex.AccessMode;
import com.cyrerex.AppListManager;
import com.cyrerex.AppUtils;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.activities.ActivityOpenHelper;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.StartActivity;
import com.cyrerex.api.UsageHistory;
import com.cyrerex.core.Logger;
import com.cyrerex.security.SecurityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AppsScannerService extends Service {
    /**
     * Timer period for ScanTask in milliseconds; the relaunch grace window below is also derived
     * from it.
     */
    private static long scanPeriodMs = 256;

    /**
     * Evaluated once when the class loads: 10 * 256 = 2560 ms. A later change to scanPeriodMs
     * would not alter it.
     */
    static final long launchGraceMs = 10 * scanPeriodMs;

    // save last allowed activity package for compare with current top app
    static String lastAllowedPackage = "";

    // save the handling time for the scanner
    static String topAppPackage = "";
    /**
     * Start of the current top app's foreground interval. It is reset on each top-app change, and
     * with topAppPackage it gives the span passed to UsageHistory.
     */
    static long topAppStartTime = System.currentTimeMillis();

    // record last time app start intent
    static long lastLaunchTime = 0;

    // allow the YouTube standalone player activity
    static boolean allowYoutubeApi = true;
    /**
     * When true, the ringer is silenced on start and dialer packages lose their exemption in
     * executeScan.
     */
    static boolean blockAndroidPhone = false;
    /**
     * Refilled by queryDialerPackages on each start command.
     */
    List<String> phonePackages = new ArrayList<String>(4);
    /**
     * -1 means no ringer mode has been saved yet. It is saved only once, so a later start command
     * cannot overwrite the original mode with the silent mode this service set.
     */
    int ringerModeBeforeSilence = -1;
    /**
     * One-shot flag: the next scanned top component becomes temporaryAllowed, then the flag is
     * cleared. Volatile and set last, so a scan that sees it also sees nextAllowedForAnyActivity.
     */
    static volatile boolean nextAllowed = false;
    /**
     * Paired with nextAllowed. When both are set, the grant covers every activity of the next top
     * package, because its class name becomes empty.
     */
    static boolean nextAllowedForAnyActivity = false;
    /**
     * Static although setTemporaryAllowed assigns it through this. It holds a package plus a
     * class, where an empty class means any class. executeScan clears it as soon as another
     * component is on top.
     */
    static ComponentName temporaryAllowed = null;

    /**
     * In stealth, blocked apps send the user to the home screen, and the default launcher is let
     * through instead of Main.
     */
    static boolean stealthMode = false;

    // close system dialogs
    static boolean closeSystemDialogs = true;

	/**
	 * Single-app lock: a null package means no lock. A null class means any activity of the
	 * package. The launcher flag decides whether this app's own package may be on top while
	 * locked.
	 */
	static String onlyOneAppPackage = null;
	static String onlyOneAppClassName = null;
	static boolean onlyOneAppLauncherAllowed = true;

    /**
     * Created only once, so repeated start commands do not stack timers.
     */
    private Timer scanTimer;
    private Context serviceContext;
    OpenHelperSettings openHelperSettings;
    PowerManager powerManager;

    public static boolean isCloseSystemDialogs() {
		return closeSystemDialogs;
	}

	AudioManager audioManager;
    private ActivityManager activityManager;
    SharedPreferences preferences;



    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
		// Synchronized with setTemporaryAllowed, so restoring a saved grant cannot interleave with
		// a write from another path on this instance.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		closeSystemDialogs = preferences.getBoolean(getString(R.string.key_close_system_dialogs),
                true);
		Logger.verbose("",
				"viva isCloseSystemDialogs =  " + closeSystemDialogs);
        blockAndroidPhone = preferences.getBoolean(getString(R.string.key_android_phone), false);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        phonePackages = queryDialerPackages(this);
        Logger.verbose("",
                "vivaphone =  " + blockAndroidPhone + "  /  " + audioManager);
        if (blockAndroidPhone) {
            if (audioManager != null) {
                // Keeps the mode from before the first silencing. Otherwise a second start command
                // would read the silent mode and onDestroy would restore silence.
                if (ringerModeBeforeSilence == -1) {
                    ringerModeBeforeSilence = audioManager.getRingerMode();
                }
                Logger.info("", "vivaphone ringerModeBeforeSilence=  " + ringerModeBeforeSilence);
                AppUtils.setRingerModeSafe(audioManager, AudioManager.RINGER_MODE_SILENT);
            }
        }
        // Keys written by setTemporaryAllowed. Both must be non-null to restore a grant, and a
        // package-wide grant saves a null class, so only class-specific grants survive a restart.
        String launchedClassName = preferences.getString("AppsScannerService__TEMPORARY_ALLOWED_CLS", null);
        String launchedCallerPackageName = preferences.getString("AppsScannerService__TEMPORARY_ALLOWED_PKG", null);

        if (launchedClassName != null && launchedCallerPackageName != null) {
            // This call also clears the nextAllowed flags and rewrites the same keys.
            setTemporaryAllowed(new ComponentName(launchedCallerPackageName, launchedClassName));
        }

        loadOnlyOneApp(this);

		stealthMode = preferences.getBoolean("AppsScannerService_stealth", false);
		Logger.verbose("", "viva onStartCommand ");
		Logger.verbose("", "viva onStartCommand STEALTH = " + stealthMode);
		Logger.verbose("", "viva " + launchedClassName + "   " + launchedCallerPackageName);
        Logger.verbose("", "viva CurrentMode =  " + ModeSwitcher.getCurrentMode(this));
        boolean isOpenHelperNever = OpenHelperSettings.getInstance(this)
                .isOpenHelperNever(this);
        Logger.verbose("", "viva isOpenHelperNever " + isOpenHelperNever);
        // The parent notification appears only in parent mode, outside stealth, and when the open
        // helper preference is not set to never.
        if (!isOpenHelperNever && !stealthMode && ModeSwitcher.getCurrentMode(this) == AccessMode.PARENT_MODE) {
            // do not show notification if user selected open helper ->
            // never
            showParentNotification(true);
        }
        // START_STICKY asks the system to recreate the service after it is killed. A recreated
        // instance has a null timer and schedules a fresh one.
        if (scanTimer == null) {
            scanTimer = new Timer();
            scanTimer.schedule(new ScanTask(this), 0, scanPeriodMs);
        }
        return Service.START_STICKY;
    }

    /**
     * Resolves ACTION_CALL with a tel: data URI and collects the package of each matching
     * activity, so a package with several matches appears more than once. An empty query yields
     * only com.android.phone.
     */
    List<String> queryDialerPackages(Context context) {
        List<String> result = new ArrayList<>(4);
        Intent queryIntent = new Intent(Intent.ACTION_CALL);
        queryIntent.setData(Uri.parse("tel:5551231234"));

        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(queryIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            result.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }
        // fall back to the default dialer package
        if (resolveInfos.size() == 0) {
            result.add("com.android.phone");
        }
        return result;
    }

    public static boolean isStealth() {
        return stealthMode;
    }

    protected static String defaultLauncherPackage;

    /**
     * Caches the home package and stores null when it is this app or the system package android. A
     * null cache makes executeScan try again on its next stealth scan.
     */
    protected static void refreshDefaultLauncher(Context context) {
        defaultLauncherPackage = AppUtils.getDefaultHomePackage(context);
        if (defaultLauncherPackage != null && (defaultLauncherPackage.equals(context.getPackageName())
                || defaultLauncherPackage.equals("android"))) {
            defaultLauncherPackage = null;
        }
    }

    /**
     * Clearing the cached launcher forces a fresh lookup on the next stealth scan. commit writes
     * synchronously, so the flag is on disk before the method returns.
     */
    public static synchronized void setStealth(Context context, boolean status) {
        Logger.debug("", "AppsScannerService setStealth");
        stealthMode = status;
        defaultLauncherPackage = null;
        showStealthNotification(context, stealthMode);
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("AppsScannerService_stealth", stealthMode)
                .commit();
    }

    /**
     * Shows or cancels the stealth mode notification
     *
     * @param show
     */
    static void showStealthNotification(Context context, boolean show) {
        // The parent notification uses the same id, R.drawable.ic_launcher, so a cancel here
        // removes whichever of the two is showing. Any exception is printed and ignored.
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (!show) {
                notificationManager.cancel(R.drawable.ic_launcher);
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        context);
                builder.setContentTitle(
                        context.getString(R.string.app_name))
                        .setContentText(
                                context.getString(R.string.com_cyrerex_notification_stealth))
                        .setSmallIcon(R.drawable.ic_launcher).setOngoing(true);

                Intent resultIntent = new Intent(context, StartActivity.class);
                resultIntent.setAction(Intent.ACTION_MAIN);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Not one-shot: the notification stays, so every tap must open the app.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(
                        context, R.drawable.ic_launcher, resultIntent, 0);

                builder.setContentIntent(resultPendingIntent);
                notificationManager.notify(R.drawable.ic_launcher, builder.build());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the next scanned top component a temporary grant limited to its exact class.
     */
    public static synchronized void setNextAllowed() {
        Logger.debug("", "AppsScannerService setNextAllowed");
        nextAllowed = true;
    }

    /**
     * The grant made on the next scan covers the whole package, not just the top class.
     */
    public static synchronized void setNextAllowedForAnyActivity() {
        Logger.debug("", "AppsScannerService setNextAllowed");
        nextAllowedForAnyActivity = true;
        nextAllowed = true;
    }

	/**
	 * Does nothing when the package is already locked; a null package always passes and clears the
	 * lock. This overload defaults launcherAllowed to true.
	 */
	public static synchronized void setOnlyOneApp(Context context, String packageName) {
		if(packageName == null || !packageName.equals(onlyOneAppPackage)) {
			setOnlyOneApp(context, packageName, true);
		}
	}
	/**
	 * Same guard as above. The class is left null, so any activity of the package passes the lock.
	 */
	public static synchronized void setOnlyOneApp(Context context, String packageName,
			boolean launcherAllowed) {
		if(packageName == null || !packageName.equals(onlyOneAppPackage)) {
			setOnlyOneApp(context, packageName, null, launcherAllowed);
		}
	}

	/**
	 * Unlike the overloads, this one always writes, so it is the only way to change the class or
	 * launcher flag of a package that is already locked.
	 */
	public static synchronized void setOnlyOneApp(Context context, String packageName,
			String className,
			boolean launcherAllowed) {

		onlyOneAppPackage = packageName;
		onlyOneAppClassName = className;
		onlyOneAppLauncherAllowed = launcherAllowed;

		Logger.debug("",
				"AppsScannerService  setOnlyOneApp " + onlyOneAppPackage + " / "
						+ onlyOneAppClassName + " / " + onlyOneAppLauncherAllowed);
		saveOnlyOneApp(context, onlyOneAppPackage, onlyOneAppClassName,
				onlyOneAppLauncherAllowed);
	}


    /**
     * apply writes asynchronously. loadOnlyOneApp reads these keys on the next start command.
     */
    static void saveOnlyOneApp(Context context, String pckName, String className, boolean isAllowed) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SCANSERVICE_ONLY_ONE_PKG", pckName)
                .putString("SCANSERVICE_ONLY_ONE_CLS", className)
                .putBoolean("SCANSERVICE_ONLY_ONE_LAUNCHER_ALLOWED", isAllowed)
                .apply();
    }

    /**
     * With no saved values there is no lock (null package), and the launcher is allowed by
     * default.
     */
    static void loadOnlyOneApp(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        String pckName = preferences.getString("SCANSERVICE_ONLY_ONE_PKG",
               null);
        String className = preferences.getString("SCANSERVICE_ONLY_ONE_CLS",
                null);
        boolean isAllowed = preferences.getBoolean("SCANSERVICE_ONLY_ONE_LAUNCHER_ALLOWED",
                true);
        // the saved lock comes back whether or not it lets the launcher through
        onlyOneAppPackage = pckName;
        onlyOneAppClassName = className;
        onlyOneAppLauncherAllowed = isAllowed;
    }

    /**
     * disable onlyone
     *
     */
    public static synchronized void disableOnlyOneApp(Context context) {
        Logger.debug("", "AppsScannerService disableOnlyOneApp ");
        onlyOneAppPackage = null;
        saveOnlyOneApp(context, null, null, true);
    }

    /**
     * check is launched is app is the same as stored for only one app
     *
     * @param packageName
     * @param className
     * @return
     */
    private static boolean isOnlyOneAppOnTop(String packageName, String className) {
        // Cases in order: no lock gives false; SecurityActivity always passes, so the security
        // screen is never treated as a wrong app; otherwise the package must match, plus the class
        // when one is set. Example: lock (com.x, com.x.A) with top com.x/com.x.B gives false.
        boolean isRetValue = true;

        Logger.verbose("", "AppsScannerService  isOnlyOneAppPckNameOnTop "
                + onlyOneAppPackage + " / " + onlyOneAppClassName);
        Logger.verbose("", "AppsScannerService  isOnlyOneAppPckNameOnTop "
                + packageName + " / " + className);

        if (onlyOneAppPackage == null) {
            isRetValue = false;
        } else if (className != null && className.equals("com.cyrerex.security.SecurityActivity")) {
            isRetValue = true;
        } else if (onlyOneAppClassName == null) {
            isRetValue = onlyOneAppPackage.equals(packageName);
        } else {
            isRetValue = onlyOneAppPackage.equals(packageName)
                    && onlyOneAppClassName.equals(className);
        }
        return isRetValue;
    }

    /**
     * A null argument clears only the saved keys; the caller resets the field. This app's own
     * package and the system ResolverActivity are refused by an early return that leaves the
     * nextAllowed flags set, so a later scan retries with whatever is then on top.
     */
    synchronized void setTemporaryAllowed(ComponentName temporaryAllowedComponent) {
        Logger.debug("", "  - - setTemporaryAllowed " + temporaryAllowedComponent);
        String cls = null;
        String pkg = null;
        if (temporaryAllowedComponent != null) {
            String className = temporaryAllowedComponent.getClassName();
            String packageName = temporaryAllowedComponent.getPackageName();
            if (className != null && packageName != null) {
                if (packageName.equals(this.getPackageName())) {
                    Logger.verbose("", " - - setTemporaryAllowed "
                            + this.getPackageName() + " can not be in TemporaryAllowed");
                    return;
                } else if (packageName.equals("android")
                        && (className.equals("com.android.internal.app.ResolverActivity"))) {
                    Logger.verbose("", "- - setTemporaryAllowed "
                            + "com.android.internal.app.ResolverActivity can not be in TemporaryAllowed");
                    return;
                }
            }
            // A package-wide grant stores an empty class and saves a null class, which
            // onStartCommand will not restore.
            if (nextAllowedForAnyActivity) {
                temporaryAllowedComponent = new ComponentName(
                        temporaryAllowedComponent.getPackageName(), "");
            } else {
                cls = className;
            }
            this.temporaryAllowed = temporaryAllowedComponent;
            pkg = packageName;
            // Clearing both flags makes each setNextAllowed call grant exactly one component.
            nextAllowed = false;
            nextAllowedForAnyActivity = false;
        }
        // save launched task
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("AppsScannerService__TEMPORARY_ALLOWED_CLS", cls)
                .putString("AppsScannerService__TEMPORARY_ALLOWED_PKG", pkg)
                .apply();
    }

    /**
     * Returns true only within 2560 ms of the last launch of Main and for the same package. This
     * stops scans every 256 ms from relaunching Main while the first launch is still taking
     * effect. Example: launch at t, then a scan at t+1000 for the same package is skipped, while
     * one at t+3000 launches again.
     */
    static boolean isRecentlyAllowed(String packageName) {
        Logger.debug("", "  kill !!! checkLast " + packageName);
        if ((System.currentTimeMillis() - lastLaunchTime) < launchGraceMs) {
            return lastAllowedPackage.equals(packageName);
        } else {
            return false;
        }
    }

    /**
     * Written after each successful launch in launchAllowedActivity and compared by
     * isRecentlyAllowed.
     */
    public static void setLastAllowedPackage(String lastAllowedPackage) {
        AppsScannerService.lastAllowedPackage = lastAllowedPackage;
    }

    /**
     * handle top app trigger
     *
     * @param topApp
     */
    void onTopAppChanged(String topApp) {
        // if same nothing changed, return
        if (!topAppPackage.equals(topApp)) {
            // ignore notification window top app
            if (topApp == null || !topApp.equals("com.android.systemui")) {
                // Runs only for a real change, and the notification shade (com.android.systemui)
                // is ignored so it does not split the current app's usage interval.
                Logger.verbose("",
                        " setTopAppTrigger from  " + topAppPackage + " to " + topApp);
                // save usage history
                if (!topAppPackage.startsWith(this.getPackageName()) && topAppPackage.length() > 0) {
                    // Records the interval of the app being left, except this app's own screens
                    // and the empty initial value.
                    UsageHistory.recordForegroundTime(this,
                            topAppPackage, topAppStartTime, System.currentTimeMillis());
                }
                topAppStartTime = System.currentTimeMillis();
                // A different top app ends the relaunch grace window at once.
                lastLaunchTime = 0;
                topAppPackage = topApp;
            }

        }

    }

    /**
     * Lets executeScan keep an app that already passed on top without checking it against the
     * lists again.
     */
    boolean isCurrentTopApp(String pckName) {
        return topAppPackage.equals(pckName);
    }

    /**
     * launch our main activity, passing it the last allowed component
     *
     * @param lastAllowedComponent
     */
    private void launchAllowedActivity(ComponentName lastAllowedComponent) {
        // In stealth, sends the user home. Otherwise starts Main unless it was started for the
        // same package within the grace window, and falls back to StartActivity if Main cannot be
        // resolved. Other exceptions are printed and the launch is skipped.
        Logger.debug("", " viva  mTemporaryAllowed " + temporaryAllowed);
        Logger.error("", " testing STEALTH mCurrentDefaultLauncherPackageName = " + defaultLauncherPackage);

        if (stealthMode) {
            AppUtils.launchHomeScreen(this);
        } else {
            String allowedPackage = "";
            if (lastAllowedComponent != null) {
                allowedPackage = lastAllowedComponent.getPackageName();
                Logger.debug("", "  component "
                        + lastAllowedComponent.getPackageName() + " / "
                        + lastAllowedComponent.getClassName());
            } else {
                Logger.debug("", " component == null");
            }
            // With a null component the package is empty, so the grace check compares against the
            // empty string.
            boolean checkLast = isRecentlyAllowed(allowedPackage);
            if (!checkLast) {
                Logger.verbose("", "  checkLast " + checkLast);
                try {
                    Intent intent = new Intent(this, Main.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                    if (lastAllowedComponent != null) {
                        // Pass the last allowed activity so Main will
                        // know it
                        Bundle b = new Bundle();
                        b.putParcelable("last_allowed_activity",
                                lastAllowedComponent);
                        intent.putExtras(b);
                    }
                    Logger.info("", " startActivity "
                            + intent);
                    startActivity(intent);
                    // Time and package are recorded only after startActivity returns, so a failed
                    // launch leaves the grace window unchanged.
                    lastLaunchTime = System.currentTimeMillis();
                    AppsScannerService.setLastAllowedPackage(allowedPackage);
                } catch (ActivityNotFoundException e) {
                    // Same extras and flags as the Main launch, but targeting the StartActivity
                    // entry point.
                    Intent intent = new Intent(this, StartActivity.class);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                    if (lastAllowedComponent != null) {
                        // Pass the last allowed activity so Main will
                        // know it
                        Bundle b = new Bundle();
                        b.putParcelable("last_allowed_activity",
                                lastAllowedComponent);
                        intent.putExtras(b);
                    }

                    Logger.debug("", " startActivity "
                            + intent);
                    startActivity(intent);
                    lastLaunchTime = System.currentTimeMillis();
                    AppsScannerService.setLastAllowedPackage(allowedPackage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows or cancels the parent mode notification
     *
     * @param show
     */
    private void showParentNotification(boolean show) {
        // The one-shot pending intent opens ActivityOpenHelper once per posted notification. It
        // uses the same id as the stealth notification, so posting one replaces the other.
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (!show) {
                notificationManager.cancel(R.drawable.ic_launcher);
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setContentTitle(getString(R.string.app_name))
                        .setContentText(" ")
                        .setSmallIcon(R.drawable.ic_launcher).setOngoing(true);

                // The open helper asks whether to open the kids' home.
                ActivityOpenHelper.setPendingActivity(new ComponentName(this, Main.class));
                Intent resultIntent = new Intent(this, ActivityOpenHelper.class);
                resultIntent.setAction(Intent.ACTION_MAIN);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent resultPendingIntent = PendingIntent.getActivity(
                        this, R.drawable.ic_launcher, resultIntent,
                        PendingIntent.FLAG_ONE_SHOT);

                builder.setContentIntent(resultPendingIntent);
                notificationManager.notify(R.drawable.ic_launcher, builder.build());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compared by exact package name; onTopAppChanged uses a prefix test for the same purpose.
     */
    boolean isOwnPackage(String packageName) {
        return (getPackageName().equals(packageName));
    }

    /**
     * scanning for top app activity
     */
    String executeScan() {
        // Returns the top package when it may stay. Returns null when the screen is off, outside
        // kids mode, with no task or top package, on an exception, or after the app was blocked or
        // the lock relaunched. Only a non-null result reaches onTopAppChanged.
        boolean isScreenOn = powerManager.isScreenOn();

        if (!isScreenOn) {
            Logger.debug("",
                    "AppsScannerService  ExecuteScan  isScreenOn =  " + isScreenOn);
            return null;

        } else {
            // scan only in kids mode

            if (ModeSwitcher.getCurrentMode(this) != AccessMode.KIDS_MODE) {
                // Parent mode and other modes are never policed, though the timer keeps running.
                return null;
            }
            if (!stealthMode) {

                if (isCloseSystemDialogs()) {
                    Logger.verbose("",
                            "viva isCloseSystemDialogs =  " + closeSystemDialogs + "  STEALTH = " + stealthMode);
                    // Closes the notification shade and system dialogs on every scan, about four
                    // times a second (1000 / 256). A refusal must not end the timer thread.
                    try {
                        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            String topApp;
            try {
                // The first entry is the foreground task. The whole list is kept for
                // findLastAllowedComponent and for the security callback.
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
                if (tasks == null || tasks.size() == 0) {
                    return null;
                }
                ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
                topApp = taskInfo.topActivity.getPackageName();

                if (topApp == null) {
                    return null;
                }

                Logger.info("", " topApp is = " + topApp);
                ComponentName cn = taskInfo.topActivity;
                String className = cn.getClassName();
                Logger.debug("", " className = " + className);

                Logger.debug("", "  - -NEXT_ALLOWED " + AppsScannerService.nextAllowed);
                // A pending one-shot grant is applied before the checks, so the component on top
                // in this very scan is the one admitted.
                if (AppsScannerService.nextAllowed) {
                    AppsScannerService.this.setTemporaryAllowed(cn);
                }

                Logger.debug("", "  - -mTemporaryAllowed " + AppsScannerService.temporaryAllowed);
                // temporary allowed activity
                if (AppsScannerService.temporaryAllowed != null
                        && className != null
                        && topApp.equals(AppsScannerService.temporaryAllowed.getPackageName())
                        && (AppsScannerService.temporaryAllowed.getClassName().length() == 0
                        || className.equals(AppsScannerService.temporaryAllowed.getClassName()))) {
                    // A grant matches when the packages are equal and its class is empty or equals
                    // the top class.
                    Logger.debug("",
                            AppsScannerService.temporaryAllowed.getClassName()
                                    + "  - - - is in mTemporaryAllowed"
                                    + AppsScannerService.temporaryAllowed.getClassName());
                    // pass this activity
                } else {
                    // Any other top component ends the temporary grant, and its saved keys with it,
                    // so no later start command restores it.
                    if (AppsScannerService.temporaryAllowed != null)
                        AppsScannerService.this.setTemporaryAllowed(null);
                    AppsScannerService.temporaryAllowed = null;
                    // In stealth the system default launcher may stay on top, since blocked apps
                    // are sent home there.
                    if (stealthMode) {
                        // we are in stealth mode, to allow default launcher
                        // check launcher package name (and launcher allowed)
                        if (defaultLauncherPackage == null) {
                            refreshDefaultLauncher(this);
                        }
                        Logger.verbose("", "testing mCurrentDefaultLauncherPackageName = " + defaultLauncherPackage);
                        if (defaultLauncherPackage != null
                                && topApp.equals(defaultLauncherPackage)) {
                            Logger.verbose("",
                                    "testing we are in STEALTH  and in allowed default launcher ");
                            // allow the default launcher to be on top
                            return topApp;
                        }
                    }

                    Logger.debug("",
                            "AppsScannerService  sOnlyOneAppPckName = "
                                    + onlyOneAppPackage);
                    // With a lock, a wrong top app triggers a relaunch of the locked app, and
                    // the checks below are skipped, so they cannot launch another app.
                    if (onlyOneAppPackage != null) {
                        // check case when only one app should run,
                        // app pack  or other pack or security
                        Logger.debug("",
                                "AppsScannerService  setOnlyOneApp sOnlyOneAppPckName ------- "
                                        + onlyOneAppLauncherAllowed);
                        // When the launcher is allowed, this app's own screens pass the lock.
                        // Otherwise only the locked app and SecurityActivity pass.
                        if (onlyOneAppLauncherAllowed && isOwnPackage(topApp)) {
                            // - pass, launcher allowed and KidsLauncher on top
                            return topApp;
                        } else {
                            boolean isOnlyOneAppPckNameOnTop = isOnlyOneAppOnTop(topApp,
                                    className);
                            Logger.debug("",
                                    "AppsScannerService  isOnlyOneAppPckNameOnTop answer " + isOnlyOneAppPckNameOnTop);

                            if (isOnlyOneAppPckNameOnTop) {
                                // pass, this onlyone app is on top
                                return topApp;
                            } else {
                                Logger.verbose("",
                                        "AppsScannerService  setOnlyOneApp not on top ---"
                                                + topApp + " / " + className);
                                // this is not correct app, return allowed
                                // only one app again
                                ComponentName onlyOneComponent = null;
                                // A lock without a class becomes a component with an empty class
                                // name, which is passed on to Main.
                                if (onlyOneAppClassName == null) {
                                    onlyOneComponent = new ComponentName(
                                            onlyOneAppPackage, "");
                                } else {
                                    onlyOneComponent = new ComponentName(
                                            onlyOneAppPackage, onlyOneAppClassName);
                                }
                                Logger.verbose("",
                                        "AppsScannerService  setOnlyOneApp pOnlyOne  = "
                                                + onlyOneComponent.getPackageName() + " / "
                                                + onlyOneComponent.getClassName());
                                // Subject to the grace window, so a wrong app under a lock
                                // relaunches Main at most once per 2560 ms for the same package.
                                launchAllowedActivity(onlyOneComponent);
                                return null;
                            }
                        }
                    }
                    // Checks in order: already the current top app, this app, the allow list or
                    // the system package android, dialer packages unless phone blocking is on, the
                    // notification shade when dialogs are not being closed, then the YouTube API
                    // player. Anything else is blocked.
                    if (isCurrentTopApp(topApp)) {
                        Logger.debug("",
                                topApp
                                        + "  is already in allowed, no need  to check again");
                        // allow to keep top task
                    } else if (isOwnPackage(topApp)) {
                        // - pass, do allow KidsLauncher
                    } else if (isAllowedPackage(this, topApp) || topApp.equals("android")) {
                        // - pass, allow to be on top
                    } else if (!blockAndroidPhone && phonePackages != null && phonePackages.contains(topApp)) {
                        Logger.warning("",
                                " phone apps is Allowed ");
                        // do not check phone apps in kids mode
                    } else {
                        Logger.info("",
                                "viva isCloseSystemDialogs =  " + closeSystemDialogs + "  topApp = " + topApp);
                        if (!closeSystemDialogs
                                && topApp.equals("com.android.systemui")) {
                            Logger.warning("",
                                    " com.android.systemui is Allowed ");
                        } else {
                            if (allowYoutubeApi
                                    && topApp
                                    .equals("com.google.android.youtube")) {
                                Logger.debug(
                                        "",
                                        " YouTube activity className = "
                                                + className);

                                // Only this one YouTube activity passes; any other YouTube
                                // activity falls through to the block below.
                                if ("com.google.android.youtube.api.StandalonePlayerActivity"
                                        .equals(className)) {
                                    // youtube player by api
                                    Logger.debug(
                                            "",
                                            "  - - - allowed for YouTube API ( "
                                                    + "com.google.android.youtube.api.StandalonePlayerActivity");
                                    return topApp; // do not kill it

                                }
                            }
                            // the foreground component is not allowed
                            if (!stealthMode && closeSystemDialogs) {
                                // Outside stealth with dialog closing on, the app is left at once.
                                // Otherwise SecurityActivity decides, and its callback either
                                // grants the next top activity or calls leaveNotAllowedApp.
                                leaveNotAllowedApp(tasks);
                            } else {
                                // notify SecurityActivity
                                SecurityActivity.start(this, new SecurityScanCallback(this, topApp, tasks));
                            }
                            // null keeps onTopAppChanged from recording a blocked package, so
                            // topAppPackage remains the last allowed app.
                            topApp = null;


                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or checking tasks counts as no result for this tick
                // and does not end the timer thread.
                e.printStackTrace();
                topApp = null;
            }

            return topApp;
        }

    }

    /**
     * retrieve my last allowed activity and then start it
     */
    void leaveNotAllowedApp(List<ActivityManager.RunningTaskInfo> tasks) {
        // Sends the user back to the most recent allowed task, or to Main with no extra when none
        // is found.
        Logger.debug("", " ///////////   kill !!! //////////////" + topAppPackage);
        ComponentName lastAllowedComponentName = findLastAllowedComponent(tasks);
        Logger.debug("", " testing lastAllowedComponentName = " + lastAllowedComponentName);
        launchAllowedActivity(lastAllowedComponentName);

    }

    /**
     * Walks the tasks from most recent and takes the first top activity that belongs to this app
     * or to an allowed package. The blocked foreground task is skipped because it matches neither.
     * Returns null when none match.
     */
    ComponentName findLastAllowedComponent(List<ActivityManager.RunningTaskInfo> tasks) {
        ComponentName allowedTask = null;
        for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
            String packageName = taskInfo.topActivity.getPackageName();
            if (isOwnPackage(packageName)) {
                allowedTask = taskInfo.topActivity;
                break;
            }
            if (isAllowedPackage(this, packageName)) {
                if (allowedTask != null
                        && allowedTask.getClassName().startsWith("com.google.ads.")) {
                    continue;
                }
                allowedTask = taskInfo.topActivity;
                break;
            }
        }
        return allowedTask;
    }

    /**
     * Returns false while AppListManager has no instance for this context.
     */
    public static boolean isAllowedPackage(Context context, String packageName) {
        if (AppListManager.getInstance(context) != null) {
            return AppListManager.getInstance().getAllowedPackages().contains(packageName);
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The managers are fetched here, before any start command schedules the timer, because
        // executeScan uses powerManager and activityManager on every tick.
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        serviceContext = this;
        openHelperSettings = OpenHelperSettings.getInstance(this);

        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        Logger.debug("", " viva onCreate ");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the ringer whenever it was saved, even if a later start command turned phone
        // blocking off.
        Logger.debug("", "vivaphone onDestroy BLOCK_ANDROID_PHONE=  " + blockAndroidPhone + " / " + audioManager);
        // A start command may have turned the blocking off since the ringer was silenced.
        if (ringerModeBeforeSilence != -1) {
            if (audioManager != null) {
                AppUtils.setRingerModeSafe(audioManager, ringerModeBeforeSilence);
            }
        }

        // After cancel, no further scans run. A running scan is allowed to finish.
        if (scanTimer != null) {
            scanTimer.cancel();
        }

        Logger.debug("", " viva onDestroys");
        // Both cancels use the same notification id, so either removes whichever notification is
        // showing.
        showStealthNotification(this, false);
        showParentNotification(false);
        stopForeground(true);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
