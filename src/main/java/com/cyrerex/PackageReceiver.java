package com.cyrerex;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.cyrerex.activities.StartActivity;
import com.cyrerex.core.Logger;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;

public class PackageReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context pContext, Intent pIntent)
	{
		Logger.info("", " PackageReceiver onReceive " + pIntent);
		if (pIntent != null)
		{
			String aAction = pIntent.getAction();
			// Only package additions are handled; other actions are ignored.
			if (aAction == Intent.ACTION_PACKAGE_ADDED)
			{
				Uri aData = pIntent.getData();
				Logger.verbose("", "PackageReceiver added pData" + aData);
				// The data URI has the form package:<name>, so the scheme-specific part is the
				// package name.
				String aPackageName = aData.getEncodedSchemeSpecificPart();
				Logger.verbose("", "PackageReceiver added pPackageName" + aPackageName);
				new PackageLoadTask(this, pContext).execute(new String[] { aPackageName });
			}
		}
	}

	String getAppLabel(Context pContext, String pPackageName)
	{
		PackageManager aPackageManager = pContext.getPackageManager();
		ApplicationInfo aApplicationInfo = null;
		try
		{
			aApplicationInfo = aPackageManager.getApplicationInfo(pPackageName, 0);
		} catch (final PackageManager.NameNotFoundException e)
		{
		}
		// Falls back to "???" when the package can't be found.
		final String aApplicationName = (String) (aApplicationInfo != null ? aPackageManager.getApplicationLabel(aApplicationInfo) : "???");
		return aApplicationName;
	}

	final void showNewAppNotification(Context pContext, String pAppName)
	{
		try
		{
			NotificationManager aNotificationManager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(pContext);
			NotificationCompat.Builder aBuilder = notificationBuilder.setContentTitle(pAppName).setContentText(pContext.getString(R.string.new_app_allowed)).setSmallIcon(R.drawable.ic_launcher);
			Intent notifyIntent = new Intent(pContext, StartActivity.class);
			notifyIntent.setAction(Intent.ACTION_MAIN);
			// NEW_TASK is required when starting an activity from a receiver's context.
			notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The same id serves as request code and notification id, so each new notice replaces
			// the previous one.
			PendingIntent intent = PendingIntent.getActivity(pContext, R.drawable.ic_launcher, notifyIntent, PendingIntent.FLAG_ONE_SHOT);
			aBuilder.setContentIntent(intent);
			aNotificationManager.notify(R.drawable.ic_launcher, aBuilder.build());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	void saveAllowedFlags(Context pContext, String pPackageName)
	{
		FlagSet aFlagSet = new FlagSet();
		aFlagSet.addFlag(Flag.FLAG_ALLOWED);
		aFlagSet.addFlag(Flag.FLAG_GAMES);

		int aFlagValue = aFlagSet.getValue();
		// Stored under the package name, overwriting any flags saved earlier for that package.
		SharedPreferences aSharedPreferences = pContext.getSharedPreferences("pref_application", Context.MODE_PRIVATE);
		aSharedPreferences.edit().putInt(pPackageName, aFlagValue).apply();
	}
}
