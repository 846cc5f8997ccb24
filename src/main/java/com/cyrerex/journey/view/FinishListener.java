/*
 * State listener for a menu toggle: every state change, on or off, asks the activity for overlay
 * permission, and the enabled flag is ignored.
 */
package com.cyrerex.journey.view;

import com.cyrerex.journey.view.toggle.StateListener;

class FinishListener implements StateListener {
    final MenuScene owner;
    final Main main;

    FinishListener(MenuScene menuScene, Main main) {
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        main.requestOverlayPermission();
    }
}
