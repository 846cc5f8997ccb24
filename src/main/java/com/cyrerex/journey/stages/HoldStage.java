/*
 * On its first frame, this stage shows the lander, sets off a scale-3 explosion at the rocket and
 * levels the rocket over duration frames. At frame duration it shows the landing score.
 */
package com.cyrerex.journey.stages;

import com.cyrerex.journey.GameEngine;

public class HoldStage extends FlightStage {


    public HoldStage(GameEngine game) {
        super(game);
    }

    @Override
    public void update() {
        super.update();

        if (game.getFrameCount() == 1) {
            game.getGameView().showLander(true);
            game.getGameView().showExplosion(game.getRocketBody().getPosX(), game.getRocketBody().getPosY(), 3.0f);
            game.getRocketBody().rotateTo(0, duration);
        }
        // The landing score shows once, when the frame count reaches duration.
        if (game.getFrameCount() == duration) {
            game.showLandingScore();
        }
    }


}
