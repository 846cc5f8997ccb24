package com.cyrerex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrerex.core.Logger;
import com.cyrerex.service.AppsScannerService;

/**
 * When screen is off, scanning is off also. This switches the scanning back on
 */
public class ScreenStateReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context pContext, Intent pIntent)
	{
		Logger.verbose("", "[BroadcastReceiver]ModeSwitcher.getCurrentMode() = " + ModeSwitcher.getCurrentMode(pContext));
		// In stealth mode screen events are ignored: the scanner is neither started nor stopped.
		if (!AppsScannerService.isStealth())
		{
			// Screen on starts the scanner, screen off stops it.
			if (pIntent.getAction().equals(Intent.ACTION_SCREEN_ON))
			{
				Logger.verbose("", "[BroadcastReceiver]Screen ON");
				Intent aIntent = new Intent(pContext, AppsScannerService.class);
				pContext.startService(aIntent);
			} else if (pIntent.getAction().equals(Intent.ACTION_SCREEN_OFF))
			{
				Logger.verbose("", "[BroadcastReceiver]Screen OFF");
				Intent aIntent = new Intent(pContext, AppsScannerService.class);
				pContext.stopService(aIntent);
			}
		}
	}
}
