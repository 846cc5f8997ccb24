/*
 * Runnable whose only work is to call startLogoAnimation on the activity it was given.
 */
package com.cyrerex.journey;

class LevelRunnable implements Runnable {
    final ActivityLevel activity;

    LevelRunnable(ActivityLevel activity) { this.activity = activity; }
    @Override
    public void run() {
        activity.startLogoAnimation();
    }
}
