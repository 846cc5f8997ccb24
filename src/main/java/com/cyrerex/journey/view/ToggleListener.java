/*
 * State listener for a menu toggle that turns the activity's music on or off to match the toggle's
 * new enabled state.
 */
package com.cyrerex.journey.view;

import com.cyrerex.journey.view.toggle.StateListener;

class ToggleListener implements StateListener {
    final MenuScene owner;
    final Main main;

    ToggleListener(MenuScene menuScene, Main main) {
        this.owner = menuScene;
        this.main = main;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        main.setMusicEnabled(enabled);
    }
}
