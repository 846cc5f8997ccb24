package com.cyrerex.journey.stages;

import com.cyrerex.journey.GameEngine;

public class IdleStage extends FlightStage {

    public IdleStage(GameEngine game) {
        super(game);
    }

    @Override
    public void update() {
        super.update();

        // The landing score shows once, on the stage's first frame.
        if (game.getFrameCount() == 1) {
            game.showLandingScore();
        }
        if (game.getFrameCount() == duration) {
        }
    }

}
