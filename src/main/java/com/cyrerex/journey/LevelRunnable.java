package com.cyrerex.journey;

/**
 * Lets the level's logo animation be started later as a Runnable.
 */
class LevelRunnable implements Runnable {
    final ActivityLevel level;

    LevelRunnable(ActivityLevel level) { this.level = level; }
    @Override
    public void run() {
        level.startLogoAnimation();
    }
}
