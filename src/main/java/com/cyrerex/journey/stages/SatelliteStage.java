package com.cyrerex.journey.stages;

import android.graphics.Point;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.sprite.Scatterer;

import java.util.Random;

public class SatelliteStage extends FlightStage {
    /**
     * Target scale and starting orbit angle applied to the planet on frame 1.
     */
    private final float scale = 0.2f;
    private final float angle = 180;
    private final Point satellitePoint;
    private final Point spawnPoint;
    private final Point targetPoint;
    private final int orbitHeight;

    public SatelliteStage(GameEngine game) {
        super(game);
        satellitePoint = new Point(game.getWidth() / 4, game.getHeight() * 2 / 5);
        spawnPoint = new Point(game.getWidth() / 2, 0);
        targetPoint = new Point(game.getWidth() / 2, 0);
        orbitHeight = 3 * game.getHeight() / 4;
    }

    @Override
    public void update() {
        super.update();
        if (game.getFrameCount() == 1) {
            game.getGameView().setArrowsVisible(false);
            game.getGameView().showLander(false);
            game.getRocketBody().moveTo(satellitePoint.x, satellitePoint.y, duration);
            game.getRocketBody().rotateTo(60, duration);
            game.getBackground().moveTo(spawnPoint.x, spawnPoint.y, duration);
            Random rand = new Random();
            // The planet keeps its x and moves to between 100 and 599 px above the top edge,
            // because nextInt(500) returns 0 to 499.
            Point planetPosition = new Point(game.getPlanet().getPosX(), -rand.nextInt(500) - 100);
            game.getPlanet().moveTo(planetPosition.x, planetPosition.y, duration);
            for (Scatterer object : game.getObjects()) {
                Point pos = object.randomPosition(new Point(game.getWidth(), game.getHeight()));
                object.moveTo(pos.x, pos.y, duration);
            }
            // The orbit is centered at the top middle, with a radius of three quarters of the
            // screen height. It starts at 180 degrees with orbit speed 0.5.
            game.getPlanet().setCenterX(targetPoint.x);
            game.getPlanet().setCenterY(targetPoint.y);
            game.getPlanet().setOrbitSpeed(0.5);
            // The planet shrinks to 0.2 of its size over 50 frames.
            game.getPlanet().scaleTo(scale, 50);
            game.getPlanet().setOrbitAngle(angle);
            game.getPlanet().setOrbitRadius(orbitHeight);
            game.getSatellite().moveTo(offscreenPoint.x, offscreenPoint.y, 50);
            game.getPlanet().useMoonImage();

        }

        if (game.getFrameCount() == duration) {

            game.getRocketBody().setCenterX(targetPoint.x);
            game.getRocketBody().setCenterY(targetPoint.y);
            // In a 1000x2000 view, distanceX is 250 - 500 = -250 and distanceY is 800 - 0 = 800.
            // That gives a radius of about 838 and an atan angle from vertical of about -17.4
            // degrees. The satellite is aimed 180 degrees opposite the rocket.
            double distanceX = satellitePoint.x - targetPoint.x;
            double distanceY = satellitePoint.y - targetPoint.y;
            double radius = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
            double angle = Math.toDegrees(Math.atan(distanceX / distanceY));
            game.getRocketBody().setOrbitRadius((int) (radius));
            game.getRocketBody().setOrbitSpeed(1.0d);
            game.getRocketBody().setOrbitAngle(angle);
            game.getSatellite().setCenterX(targetPoint.x);
            game.getSatellite().setCenterY(targetPoint.y);
            game.getSatellite().setOrbitRadius((int) (radius));
            game.getSatellite().setOrbitSpeed(1.0d);
            game.getSatellite().setOrbitAngle(angle + 180);
            Point position = game.getPlanet().computePosition();
            game.getPlanet().moveTo(position.x, position.y, 50);
        }
        // After duration, this only logs the satellite position on each frame.
        if (game.getFrameCount() > duration) {
            DebugLog.d("", " mGame.getSattelite() =  " + game.getSatellite().getPosX() + " / " + game.getSatellite().getPosY());
        }
        // On every frame there is a 3% chance of a comet and an independent 5% chance of a flash.
        if ((Math.random() * 100) < 3) {
            game.getGameView().showComet();
        }
        if ((Math.random() * 100) < 5) {
            game.getGameView().showStar();
        }

        game.updateObjects();
    }


}
