/*
 * Records foreground time per package in a private preferences file: each package key holds
 * accumulated seconds, and HISTORY holds a JSON array of individual sessions capped at 1000
 * entries.
 */
package com.cyrerex.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrerex.core.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageHistory {
	static final String PREF = "com.cyrerex.api";
	static final String HISTORY = "HISTORY";
	
	public static JSONArray getHistory(Context context) {
		SharedPreferences pf = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
		// An absent key gives an empty array; null is returned only when the stored text fails to
		// parse.
		String history = pf.getString(HISTORY, "[]");
		JSONArray jsonArray = null;
		
		try {
			jsonArray = new JSONArray(history);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonArray;
	}
	
	
	
	static void recordUsage(Context context, String packageName, long time) {
		SharedPreferences pf = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
		long totalTime = pf.getLong(packageName, 0);
		SharedPreferences.Editor edit = pf.edit();
		
		// The total is saved even if the history JSON below fails, because the editor is applied
		// either way.
		edit.putLong(packageName, totalTime + time);
		
		String history = pf.getString(HISTORY, "[]");
		JSONArray jsonHistory;
		
		try {
			jsonHistory = new JSONArray(history);
			
			// limit to 1000 entries
			int length = jsonHistory.length();
			// The oldest entry is dropped before appending, so the array stays at 1000 once full.
			if (length >= 1000) {
				jsonHistory.remove(0);
			}
			
			JSONObject json = new JSONObject();
			
			long currentTime = System.currentTimeMillis();
			
			json.put("package", packageName).put("currentTime", currentTime).put("time", time);
			
			jsonHistory.put(json);
			
			edit.putString(HISTORY, jsonHistory.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		edit.apply();
	}
	
	public static void recordForegroundTime(Context context, String packageName, long fromMs, long toMs) {
		long elapseTime = (toMs - fromMs);
		
		// Integer division truncates: 2999 ms becomes 2 s and is recorded, while 1999 ms becomes 1
		// s and is skipped.
		elapseTime /= 1000;
		
		Logger.info("", elapseTime + "s " + " | Api Api"
				+ " | safeTopAppTime " + " |" + packageName + "|");
		
		if (elapseTime > 1) {
			recordUsage(context, packageName, elapseTime);
		}
	}
}
