/*
 * Acts only when AppsScannerService.isCloseSystemDialogs() returns true. dismissOverlays puts the
 * activity's decor view into low profile and also broadcasts ACTION_CLOSE_SYSTEM_DIALOGS.
 */
package com.cyrerex.core;

import android.app.Activity;
import android.content.Intent;

import com.cyrerex.service.AppsScannerService;

public class OverlayUtils {

    public static void dismissOverlays(Activity activity) {
        if(AppsScannerService.isCloseSystemDialogs()) {
            ViewUtils.setLowProfile(activity.getWindow().getDecorView());
            activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    /**
     * Does only one of the two steps: the flag set gives low profile only, the flag clear gives
     * the broadcast only.
     */
    public static void dismissWithFlag(Activity activity, boolean withLowProfileFlag) {
        if(AppsScannerService.isCloseSystemDialogs()) {
            if(!withLowProfileFlag) {
                activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            } else {
                ViewUtils.setLowProfile(activity.getWindow().getDecorView());
            }
        }
    }
}
