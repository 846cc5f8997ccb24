/*
 * Each timer tick runs one scan and reports a non-null top package to onTopAppChanged, so allowed
 * app changes feed usage history.
 */
package com.cyrerex.service;

import java.util.TimerTask;

class ScanTask extends TimerTask {
    final AppsScannerService service;

    ScanTask(AppsScannerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String topApp = service.executeScan();
        if (topApp != null) {
            service.onTopAppChanged(topApp);
        }
    }
}
