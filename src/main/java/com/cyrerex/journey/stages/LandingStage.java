/*
 * On frame 1, this stage attaches the landing logic, shows the lander and tweens the rocket level
 * to the landing point over duration frames, marking it not ready. The rocket body is updated on
 * every frame.
 */
package com.cyrerex.journey.stages;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.LandingResult;

public class LandingStage extends FlightStage {

    public LandingStage(GameEngine game) {
        super(game);
    }

    @Override
    public void update() {
        super.update();
        if (game.getFrameCount() == 1) {
            game.getLanding().attach(game);
            game.getGameView().showLander(true);
            game.getRocketBody().rotateTo(0, duration);
            game.getRocketBody().moveTo(landingPoint.x, landingPoint.y, duration);
            game.getRocketBody().setReady(false);
        }

        // Once the approach tween ends, the landing advances one step per frame. Only BROKEN or
        // LANDED changes the mode, and any other result keeps this stage running.
        if (game.getFrameCount() > duration) {
            LandingResult result = game.getLanding().step();
            if (result == LandingResult.BROKEN) {
                game.setMode(GameMode.MODE_LANDING_BROKEN);
            } else if (result == LandingResult.LANDED) {
                game.setMode(GameMode.MODE_LANDING_LANDED);
            }
        }

        game.getRocketBody().update(game);
    }

}
