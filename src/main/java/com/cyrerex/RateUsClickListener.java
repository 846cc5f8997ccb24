package com.cyrerex;

import android.content.Context;
import android.content.DialogInterface;

/** Open rate us web page */
final class RateUsClickListener implements DialogInterface.OnClickListener
{
	final Context	context;

	RateUsClickListener(Context pContext)
	{
		context = pContext;
	}

	@Override
	public void onClick(DialogInterface pDialog, int pWhich)
	{
		// Marking done follows opening the page, so the prompt isn't offered again.
		RateUsHelper.openRateUsPage(context);
		RateUsHelper.markRateUsDone(context);
	}
}
