/*
 * Runs one app-wide countdown through static state. startTimer schedules a wall-clock alarm that
 * opens Main with a "block" extra, saves the end time under "pref_timer" in default preferences
 * and shows the given view. stopTimer cancels that alarm, writes 0 and hides the view.
 * getRemainingMillis and TimerView read that same preference back, and timerActive mirrors the
 * last start or stop. formatRemaining renders a millisecond count as clock text.
 */
package com.cyrerex.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.cyrerex.activities.Main;
import com.cyrerex.core.Logger;

public class TimerUtils {

	static PendingIntent blockIntent;
	public static  int timerDuration = 1000 * 60 * 5;// 5 minutes default timer
														// time
	static boolean timerActive = false;

	
	/**
	 * Clamps to 1–30 minutes: 30,000 ms becomes 60,000, 45 minutes becomes 30 minutes, and 10
	 * minutes stays as it is.
	 */
	public static void setTimerDuration(int duration){
		if (duration < 60 * 1000)
			duration = 60 * 1000;
		if (duration > 30 * 60 * 1000)
			duration = 30 * 60 * 1000;
		timerDuration = duration;
	}

	public static boolean isTimerActive() {
		return timerActive;
	}

	/**
	 * With no timer stored, endTime is 0 and the result is minus the current time, so the value is
	 * negative whenever no timer runs or the stored one has passed.
	 */
	public static long getRemainingMillis(Context context) {
		long endTime = PreferenceManager.getDefaultSharedPreferences(context)
				.getLong("pref_timer", 0);
		long answer = endTime - System.currentTimeMillis();
		Logger.debug("", " answer = " + answer);
		return answer;
	}

	/**
	 * Built once and cached, so cancelAlarm hands AlarmManager the same PendingIntent that
	 * setAlarm scheduled.
	 */
	static PendingIntent getBlockIntent(Context context) {
		if (blockIntent == null) {
			Intent mainIntent = new Intent(context, Main.class);
			mainIntent.putExtra("block", true);
			blockIntent = PendingIntent.getActivity(context, 0,
					mainIntent, 0);
		}
		return blockIntent;

	}

	public static void startTimer(Context context, long duration, View tv) {
		setAlarm(context, duration);
		long timerStopTime = System.currentTimeMillis() + duration;
		// If tv is a TimerView, its setVisibility reads this preference at once, so the end time
		// must be saved first or the view would find 0 and hide itself.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("pref_timer", timerStopTime).commit();
		if (tv != null)
			tv.setVisibility(View.VISIBLE);
		timerActive = true;
	}

	public static void stopTimer(Context context, View tv) {
		cancelAlarm(context);
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("pref_timer", 0).commit();
		if (tv != null)
			tv.setVisibility(View.GONE);
		timerActive = false;
	}

	static void setAlarm(Context context, long duration) {
		Logger.info("TimerUtils" , "TimerUtils setAlarm on  " + duration/1000);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC, System.currentTimeMillis() + duration,
				getBlockIntent(context));

	}

	static void cancelAlarm(Context context) {
		Logger.info("TimerUtils" , "TimerUtils cancelAlarm ");
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(getBlockIntent(context));
	}

	/**
	 * Only minutes and seconds are shown below one hour, e.g. 125,400 ms gives min 2, sec 5 and
	 * "02:05"; values under a minute show "00:SS", an hour or more "H:MM:SS".
	 */
	public static String formatRemaining(long millis) {
		long hour = 0;
		long min = 0;
		long sec = 0;
		long tenths = 0;

		StringBuilder result = new StringBuilder();
		if (millis < 1000)
			tenths = millis / 100;
		else if (millis < 60 * 1000) {
			sec = millis / 1000;
			tenths = (millis - sec * 1000) / 100;
		} else {
			hour = (millis / (1000 * 60 * 60));
			millis -= hour * (1000 * 60 * 60);
			min = (millis / (1000 * 60));
			millis -= min * (1000 * 60);
			sec = millis / 1000;
			tenths = (millis - sec * 1000) / 100;
		}
		if (hour > 0)
			result.append(hour).append(":").append(twoDigits(min)).append(":")
					.append(twoDigits(sec));
		else
			result.append(twoDigits(min)).append(":").append(twoDigits(sec));
		return result.toString();
	}

	private static String twoDigits(long value) {
		return (value < 10) ? "0" + value : new Long(value).toString();
	}

}
