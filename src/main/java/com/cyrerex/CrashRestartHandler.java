package com.cyrerex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;

import com.cyrerex.activities.StartActivity;
import com.cyrerex.core.Logger;

/**
 * Restarts the app through StartActivity about one second after a crash. If the previous crash was
 * less than five seconds earlier, it only kills the process, which stops a crash-restart loop.
 */
final class CrashRestartHandler implements Thread.UncaughtExceptionHandler {

	final Context context;

	CrashRestartHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();

		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

			// The stored value is the time of the last crash in milliseconds. On the first crash
			// it is 0, so the gap is huge and a restart is scheduled.
			long lastCrashTime = prefs.getLong("UNCAUHGT_EXCEPTION_HEDLER_COUNT", 0);
			long currentTime = System.currentTimeMillis();
			long timeSinceLastExp = currentTime - lastCrashTime;

			Logger.debug("", " ---------- lastExceptionTime was  " + timeSinceLastExp + "s ego");
			// Stored before the check so that a crash within the next five seconds finds this one.
			prefs.edit().putLong("UNCAUHGT_EXCEPTION_HEDLER_COUNT", currentTime).apply();

			if (timeSinceLastExp < 5000L) { // Crashed again within five seconds -> kill without scheduling a restart
				AppUtils.stopScanning(context);
				Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL);
				return;
			}

		} catch (Exception e) {
			// If reading or writing the preference fails, execution falls through and the restart
			// is still scheduled.
			e.printStackTrace();
		}

		Logger.debug("", " ---------- uncaughtException  ");
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, StartActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		// The alarm must be set before the process kills itself. RTC fires one second from now but
		// does not wake a sleeping device.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, PendingIntent.getActivity(context, 0, intent, 0));

		AppUtils.stopScanning(context);
		// SIGKILL ends the process at once, so nothing after this line runs.
		Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL);
	}
}
