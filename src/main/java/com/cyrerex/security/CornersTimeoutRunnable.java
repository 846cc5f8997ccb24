/*
 * Timeout task that CornersSecurityView posts when shown; running it cancels the attempt and
 * reports failure.
 */
package com.cyrerex.security;

class CornersTimeoutRunnable implements Runnable {

    final CornersSecurityView view;

    CornersTimeoutRunnable(CornersSecurityView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.cancel();
    }
}
