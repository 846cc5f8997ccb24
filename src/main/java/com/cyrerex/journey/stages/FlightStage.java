package com.cyrerex.journey.stages;

import android.graphics.Point;

import com.cyrerex.journey.GameEngine;

/**
 * Base for every flight stage. Each subclass calls super.update() first, so the shared frame-1
 * setup and the UFO fly-bys run in all stages.
 */
public abstract class FlightStage {
    protected final Point offscreenPoint;
    protected final Point landingPoint;
    protected final Point centerPoint;
    protected GameEngine game;
    protected int duration = 50;

    public FlightStage(GameEngine game) {
        this.game = game;
        // Points are in pixels from the top-left. In a 1000x2000 view, offscreenPoint is (750,
        // -800), which is above the top edge.
        centerPoint = new Point(game.getWidth() / 2, game.getHeight() / 2);
        landingPoint = new Point(game.getWidth() / 2, game.getHeight() * 3 / 4);
        this.offscreenPoint = new Point(3 * game.getWidth() / 4, -2 * game.getHeight() / 5);
    }


    public void update() {
        // Setup that runs only once, on frame 1.
        if (game.getFrameCount() == 1) {
            game.getSatellite().moveTo(offscreenPoint.x, offscreenPoint.y, 50);
            game.getRocketBody().applyGazBoost(game);
            game.getGameView().setArrowsVisible(true);
        }
        // A UFO can fly by only during the first 100 frames, with a 5% chance on each frame.
        if (game.getFrameCount() <= 100) {
            if ((Math.random() * 100) < 5) {
                game.getGameView().showUfo();
            }
        }
    }
}
