package com.cyrerex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cyrerex.core.AppConfig;
import com.cyrerex.core.Logger;

public class RateUsHelper
{
	static void openRateUsPage(Context pContext)
	{
		if (pContext != null)
		{
			Intent aRateUsIntent = new Intent(Intent.ACTION_VIEW);
			aRateUsIntent.setData(Uri.parse(AppConfig.getStoreUrl(pContext)));
			pContext.startActivity(aRateUsIntent);
		}
	}

	/**
	 * Each call counts one visit; the dialog shows at visits 5, 15 and 30, then never again.
	 */
	public static void showRateUsIfDue(Context pContext)
	{
		try
		{
			SharedPreferences aSharedPreference = pContext.getSharedPreferences("ParentActivity", Context.MODE_PRIVATE);
			int aNum = aSharedPreference.getInt("ParentActivity_num", 0);
			int aCount = aSharedPreference.getInt("ParentActivity_count", 0);
			Logger.debug("", "showRateUsDialog " + aNum + "/5   " + aCount + "/3");
			aNum++;
			if (aCount < 3)
			{
				// Threshold grows with each showing: 5, then 10, then 15 visits after the last
				// dialog.
				if (aNum >= (aCount + 1) * 5)
				{
					{
						SharedPreferences.Editor aEdit = aSharedPreference.edit();
						aEdit.putInt("ParentActivity_count", aCount + 1);
						aEdit.commit();
					}
					Dialog aDialog = createRateUsDialog(pContext);
					aDialog.show();
					// The counter restarts after each showing.
					aNum = 0;
				}
				{
					SharedPreferences.Editor aEdit = aSharedPreference.edit();
					aEdit.putInt("ParentActivity_num", aNum);
					aEdit.commit();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This will make sure that rate us dialog is never shown
	 * @param pContext context
	 */
	static void markRateUsDone(Context pContext)
	{
		SharedPreferences aSharedPreference = pContext.getSharedPreferences("ParentActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor aEdit = aSharedPreference.edit();
		// Any count of 3 or more stops the dialog for good.
		aEdit.putInt("ParentActivity_count", 4);
		aEdit.commit();
	}

	/**
	 * Builds the rate us dialog.
	 * @param pContext context
	 * @return dialog
	 */
	static Dialog createRateUsDialog(Context pContext)
	{
		return new AlertDialog.Builder(pContext).setIcon(R.drawable.ic_launcher).setTitle(R.string.rate_us_title).setNegativeButton(R.string.no_thanks, null)
				.setPositiveButton(R.string.rate_us_ok, new RateUsClickListener(pContext)).setMessage(R.string.rate_us).create();
	}
}
