/*
 * Builds a store page link for a package name from the compile-time STORE choice, and reports
 * whether the running package differs from the expected one, which ActivityLevel uses to add an
 * advert row.
 */
package com.cyrerex.journey;

import android.content.Context;

public class StoreLinks {

	
	
	public static final StoreType STORE = StoreType.PLAY_MARKET;

	public static String getStoreUrl(Context context, String name)
	{
		String url =
				
				"https://play.google.com/store/apps/details?id=" + name;
		
		if (STORE.equals(StoreType.AMAZON)) {
			url =
					
					"http://www.amazon.com/gp/mas/dl/android?p=" + name;
		}
		
		if (STORE.equals(StoreType.SAMSUNG)) {
			url =
					
					"http://apps.samsung.com/mars/topApps/topAppsDetail.as?productId=SAMSUNG_PRODUCT_ID";
		}
	
		return url;
	}
	
	public  static boolean isRepackaged(Context context) {
	
		return !context.getPackageName().equals("com.cyrerex.journey");
	}

}
