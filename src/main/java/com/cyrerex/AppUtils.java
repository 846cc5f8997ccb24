package com.cyrerex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cyrerex.activities.Main;
import com.cyrerex.core.Logger;
import com.cyrerex.service.AppsScannerService;

import java.util.List;

public class AppUtils
{
	public static void resetToDefaultHome(Activity pActivity)
	{
		// Main is disabled before the home intent is sent, so Main can't answer that intent.
		setLauncherMode(pActivity, LaunchMode.MODE_DEFAULT);
		AppUtils.deactivate(pActivity);
		AppsScannerService.setStealth(pActivity, true);
		AppsScannerService.setNextAllowed();
		AppUtils.launchHomeScreen(pActivity);
		pActivity.finish();
	}

	public static boolean hasTelephony(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// PHONE_TYPE_NONE means the device has no phone radio.
		boolean result = (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE);
		return result;
	}

	public static boolean isIntentResolvable(Context context, Intent intent)
	{
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
		// A null or empty result both count as not resolvable.
		return (activities != null && !activities.isEmpty());
	}

	public static void activate(Context pContext)
	{
		Logger.debug("", "AppUtils  -  -  - activate "+pContext);
		if (pContext != null)
		{
			// DONT_KILL_APP keeps the process running while the component state changes.
			pContext.getPackageManager().setComponentEnabledSetting(new ComponentName(pContext, Main.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		}
		// The crash handler is installed even when the context is null.
		Thread.setDefaultUncaughtExceptionHandler(new CrashRestartHandler(pContext));
	}

	static void stopScanning(Context pContext)
	{
		try
		{
			// If stop() throws, stealth is left unchanged and the error is only printed.
			Main.getInstance().stop();
			AppsScannerService.setStealth(pContext, false);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void deactivate(Context pContext)
	{
		Logger.debug("", "AppUtils  deactivate "+pContext);
		if (pContext != null)
		{
			pContext.getPackageManager().setComponentEnabledSetting(new ComponentName(pContext, Main.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		}
	}

	public static void launchHomeScreen(Context pContext)
	{
		Logger.debug("", "AppUtils  launchDefaultHomeScreen "+pContext);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pContext.startActivity(intent);
	}

	public static void openAppSettings(Context context, String pName)
	{
		Intent intent = new Intent();
		// Gingerbread and later open the details screen through a package: URI; older builds name
		// the settings class and pass the package as "pkg".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", pName, null);
			intent.setData(uri);
			context.startActivity(intent);
		} else
		{
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			intent.putExtra("pkg", pName);
			context.startActivity(intent);
		}
	}

	private static LaunchMode	launcherMode	= LaunchMode.MODE_DEFAULT;

	public static LaunchMode getLauncherMode(Context pContext)
	{
		// A null context or an unrecognised stored string gives MODE_DEFAULT.
		LaunchMode result = LaunchMode.MODE_DEFAULT;
		if (pContext == null)
		{
			result = LaunchMode.MODE_DEFAULT;
		} else
		{
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(pContext);
			String key = pContext.getString(R.string.key_mode);
			String mode = sharedPref.getString(key, pContext.getString(R.string.key_mode_default));
			if (pContext.getString(R.string.key_mode_default).equals(mode))
			{
				result = LaunchMode.MODE_DEFAULT;
			} else if (pContext.getString(R.string.key_mode_last).equals(mode))
			{
				result = LaunchMode.MODE_LAST;
			} else if (pContext.getString(R.string.key_mode_one).equals(mode))
			{
				result = LaunchMode.MODE_ONE;
			} else if (pContext.getString(R.string.key_mode_stealth).equals(mode))
			{
				result = LaunchMode.MODE_STEALTH;
			}
		}
		return result;
	}

	public static void setLauncherMode(Context pContext, LaunchMode pNewMode)
	{
		// The stored string comes from keyResId and must equal one of the key_mode strings for
		// getLauncherMode to read it back.
		PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(pContext.getString(R.string.key_mode), pContext.getString(pNewMode.keyResId)).apply();
	}

	// For "One application" mode
	/**
	 * Returns the stored package name for one-application mode, or null if none is set.
	 * @param pContext
	 */
	public static String getOnePackageName(Context pContext)
	{
		String result = null;
		try
		{
			result = PreferenceManager.getDefaultSharedPreferences(pContext).getString("OnePackageName", null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Stores the package name for one-application mode.
	 * @param pPackageName
	 */
	public static void setOnePackageName(Context pContext, String pPackageName)
	{
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(pContext);
		if (pPackageName == null)
		{
			// Storing null removes the key; commit() writes before returning.
			sharedPref.edit().putString("OnePackageName", null).commit();
		} else
		{
			sharedPref.edit().putString("OnePackageName", pPackageName).commit();
		}
	}

	public static String getDefaultHomePackage(Context pContext)
	{
		Intent aIntent = new Intent(Intent.ACTION_MAIN);
		aIntent.addCategory(Intent.CATEGORY_HOME);
		// With several home apps and no default, the resolver is returned, whose package is
		// "android".
		ResolveInfo resolveInfo = pContext.getPackageManager().resolveActivity(aIntent, 0);
		String currentPackageName = (resolveInfo.activityInfo != null ? resolveInfo.activityInfo.packageName : null);
		return currentPackageName;
	}

	/**
	 * Returns "we" for this app, "android" when no default is chosen, another package name as is,
	 * or null.
	 */
	public static String getHomeOwner(Context pContext)
	{
		String currentPackageName = getDefaultHomePackage(pContext);
		String result = currentPackageName;
		if (currentPackageName != null)
		{
			if (!currentPackageName.equals("android"))
			{
				if (currentPackageName.equals(pContext.getPackageName()))
				{
					result = "we";
				}
			} else
			{
				result = "android";
			}
		}
		return result;
	}

	public static boolean isOwnLauncherDefault(Context pContext)
	{
		return "we".equals(getHomeOwner(pContext));
	}

	public static String getScreenSizeName(Context pContext)
	{
		String result = "little";
		try
		{
			Configuration configuration = pContext.getResources().getConfiguration();
			int screenLayout = configuration.screenLayout;
			// Size bits: small 1 or normal 2 give NORMAL, "little"; large 3 or xlarge 4 give
			// "big"; an exception also gives "big".
			int maskResult = maskOrDefault(screenLayout, maskOrDefault(screenLayout, Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_LARGE), Configuration.SCREENLAYOUT_SIZE_XLARGE);
			if (maskResult != Configuration.SCREENLAYOUT_SIZE_NORMAL)
			{
				result = maskResult == Configuration.SCREENLAYOUT_SIZE_XLARGE ? "big" : "big";
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			result = "big";
		}
		return result;
	}

	public static int maskOrDefault(int pScreenLayout, int pMaskResult, int pDefaultValue)
	{
		return ((pScreenLayout & pDefaultValue) != pDefaultValue ? pMaskResult : pDefaultValue);
	}
	
	public static void setRingerModeSafe(AudioManager pAudioManager, int pLastRingerMode) 
    {
    	// A null manager is ignored; a refused ringer change is caught and printed.
    	if (pAudioManager != null)
    	{
    		Logger.verbose("", "vivaphone setRingtoneMode =  " + pLastRingerMode);
    		try
    		{
    			pAudioManager.setRingerMode(pLastRingerMode);
    			Logger.info("", " -- ringtoneSilence --");
    		} catch (Exception e)
    		{
    			e.printStackTrace();
    		}
    	}
    }
	
	static String	lastPackage					= "";
	static long		lastEventTime				= 0;
	static long		lastScanTime				= 0;
	static String	lastHomePackage				= "";
}
