/*
 * On frame 1, this stage sends the planet above the screen, scatters the objects to random
 * positions and moves the rocket to the landing point, level and ready. It updates the objects on
 * each frame until the frame count reaches duration, then switches to landing mode.
 */
package com.cyrerex.journey.stages;

import android.graphics.Point;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.sprite.Scatterer;

public class LaunchStage extends FlightStage {
    private Point startPoint;

    public LaunchStage(GameEngine game) {
        super(game);
        // The negative y sends the planet half a screen above the top edge.
        startPoint = new Point(game.getWidth() / 2, -game.getHeight() / 2);
    }

    @Override
    public void update() {
        super.update();
        if (game.getFrameCount() == 1) {
            game.getPlanet().moveTo(startPoint.x, startPoint.y, duration);
            for (Scatterer object : game.getObjects()) {
                Point pos = object.randomPosition(new Point(game.getWidth(), game.getHeight()));
                object.moveTo(pos.x, pos.y, duration);
            }
            game.getRocketBody().moveTo(landingPoint.x, landingPoint.y, duration);
            game.getRocketBody().rotateTo(0, duration);
            game.getRocketBody().setReady(true);
        }

        // On the switching frame the objects are not updated, so that frame runs only the mode
        // change.
        if (game.getFrameCount() == duration) {
            game.setMode(GameMode.MODE_LANDING);
        } else {
            game.updateObjects();
        }
    }
}
