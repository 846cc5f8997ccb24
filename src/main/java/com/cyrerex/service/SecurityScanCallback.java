/*
 * Carries the blocked package and the scan's task list into SecurityActivity's result. Success
 * grants the next top activity for its whole package; failure sends the user to the last allowed
 * component found in those stored tasks.
 */
package com.cyrerex.service;

import com.cyrerex.core.Logger;
import com.cyrerex.security.SecurityCallback;

import java.util.List;

class SecurityScanCallback implements SecurityCallback {
    final AppsScannerService service;
    final String packageName;
    final List tasks;

    SecurityScanCallback(AppsScannerService service, String packageName, List tasks) {
        this.service = service;
        this.packageName = packageName;
        this.tasks = tasks;
    }

    @Override
    public void onSuccess() {
        // allow the next activity found on top, whatever its class
        AppsScannerService.setNextAllowedForAnyActivity();
    }

    @Override
    public void onFailure() {
        Logger.debug("", " testing onFail = " + packageName);
        // Uses the task snapshot taken when the app was blocked, not a fresh one.
        service.leaveNotAllowedApp(tasks);
    }
}
