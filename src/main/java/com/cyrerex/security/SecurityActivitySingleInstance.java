/*
 * Variant of SecurityActivity for callers that start it for a result: instead of using the static
 * callback, it returns RESULT_OK or RESULT_CANCELED. On success it first carries out the request
 * named by the what extra, if the calling package is allowed.
 */
package com.cyrerex.security;

import android.app.Activity;
import android.content.Intent;

import com.cyrerex.AppUtils;
import com.cyrerex.LaunchMode;
import com.cyrerex.core.Logger;
import com.cyrerex.service.AppsScannerService;

public class SecurityActivitySingleInstance extends SecurityActivity {

    public final String resultExtra = "result";
    public final String setNextAllowedAction = "SET_NEXT_ALLOWED";

    @Override
    void finishWithResult(boolean res) {
        // handleRequest runs before setResult and finish, so its settings are in place when the
        // caller gets RESULT_OK.
        if (res) {
            handleRequest();
            setResult(Activity.RESULT_OK, null);
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED, null);
            finish();
        }
    }

    void handleRequest() {
        try {
            Intent intent = getIntent();
            String what = intent.getStringExtra(whatExtraKey);
            Logger.verbose("", "SecurityActivitySingleInstance   getCallingActivity = " + getCallingActivity());
            // getCallingActivity is null when the screen wasn't started for a result; the catch
            // below handles the resulting NullPointerException, so the request is skipped but the
            // result is still set.
            String callingPackage = getCallingActivity().getPackageName();
            Logger.verbose("", "SecurityActivitySingleInstance   pCallingPKG = " + callingPackage);
            // Only the companion package named here or this app itself may trigger the actions
            // below.
            if (callingPackage.equals("com.cyrerex.journey")
                    || callingPackage.equals(getPackageName())) {
                Logger.verbose("", "SecurityActivitySingleInstance   what = " + what);
                // Turning on works only when this app is the default launcher; it switches to
                // single-app mode locked to the companion's main activity.
                if (what != null && what.equals(journeyOnTopAction)) {
                    if (AppUtils.isOwnLauncherDefault(this)) {
                        AppUtils.setLauncherMode(this, LaunchMode.MODE_ONE);
                        AppUtils.setOnePackageName(this, "com.cyrerex.journey");
                        String packageName = "com.cyrerex.journey";
                        String className = "com.cyrerex.journey.view.Main";
                        AppsScannerService.setOnlyOneApp(this, packageName, className, true);
                    }
                }

                // Turning off always clears single-app mode, and resets the launcher mode only
                // when this app is the default launcher.
                if (what != null && what.equals(journeyOffTopAction)) {
                    AppsScannerService.disableOnlyOneApp(this);
                    if (AppUtils.isOwnLauncherDefault(this)) {
                        AppUtils.setLauncherMode(this, LaunchMode.MODE_DEFAULT);
                    }
                }

                if (what != null && what.equals(setNextAllowedAction)) {
                    AppsScannerService.setNextAllowedForAnyActivity();
                }
            }
        } catch (NullPointerException e) {

            e.printStackTrace();

        }
    }

}
