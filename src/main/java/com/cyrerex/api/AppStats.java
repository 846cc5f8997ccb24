/*
 * Pairs an app with the JSON result strings stored for it and averages their "success" fields for
 * display.
 */
package com.cyrerex.api;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyrerex.files.AppItem;

public class AppStats {
	AppItem appInfo;
	Set<String> results;
	
	public AppStats(AppItem appInfo, Set<String> results) {
		this.appInfo = appInfo;
		this.results = results;
	}

	public String getAverageSuccess() {
		float total = 0;
		int count = 0;
		
		for (String resultString : results) {
			try {
				JSONObject jsonObject = new JSONObject(resultString);
				String success = jsonObject.getString("success");
				float s = Float.valueOf(success);
				count++;
				total += s;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// An empty string is returned when no entry parsed; results holding "0.5" and "1" give
		// "0.75", and malformed JSON entries count toward neither the total nor the divisor.
		return count == 0 ? "" : "" + (total / count);
	}
	
}
