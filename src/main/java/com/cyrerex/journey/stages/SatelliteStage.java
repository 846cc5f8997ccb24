package com.cyrerex.journey.stages;

import android.graphics.Point;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.sprite.Scatterer;

import java.util.Random;

public class SatelliteStage extends FlightStage {
    /**
     * Target scale and starting orbit angle applied to the ship on frame 1.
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
            game.getGameView().setEnabled(false);
            game.getGameView().setPlaying(false);
            game.getRocketBody().moveTo(satellitePoint.x, satellitePoint.y, duration);
            game.getRocketBody().rotateTo(60, duration);
            game.getBackground().moveTo(spawnPoint.x, spawnPoint.y, duration);
            Random rand = new Random();
            // The ship keeps its x and moves to between 100 and 599 px above the top edge, because
            // nextInt(500) returns 0 to 499.
            Point shipPosition = new Point(game.getShip().getPosX(), -rand.nextInt(500) - 100);
            game.getShip().moveTo(shipPosition.x, shipPosition.y, duration);
            for (Scatterer object : game.getObjects()) {
                Point pos = object.randomPosition(new Point(game.getWidth(), game.getHeight()));
                object.moveTo(pos.x, pos.y, duration);
            }
            // The orbit is centered at the top middle, with a radius of three quarters of the
            // screen height. It starts at 180 degrees with orbit speed 0.5.
            game.getShip().setCenterX(targetPoint.x);
            game.getShip().setCenterY(targetPoint.y);
            game.getShip().setOrbitSpeed(0.5);
            // The ship shrinks to 0.2 of its size over 50 frames.
            game.getShip().scaleTo(scale, 50);
            game.getShip().setOrbitAngle(angle);
            game.getShip().setOrbitRadius(orbitHeight);
            game.getCounter().moveTo(offscreenPoint.x, offscreenPoint.y, 50);
            game.getShip().useMoonImage();

        }

        if (game.getFrameCount() == duration) {

            Point dir = targetPoint;
            game.getRocketBody().setCenterX(dir.x);
            game.getRocketBody().setCenterY(dir.y);
            // In a 1000x2000 view, dis is 250 - 500 = -250 and disY is 800 - 0 = 800. That gives a
            // speed of about 838 and an atan angle from vertical of about -17.4 degrees. The
            // counter is aimed 180 degrees opposite the rocket.
            double dis = satellitePoint.x - dir.x;
            double disY = satellitePoint.y - dir.y;
            double speed = Math.sqrt(dis * dis + disY * disY);
            double angle = Math.toDegrees(Math.atan(dis / disY));
            game.getRocketBody().setOrbitRadius((int) (speed));
            game.getRocketBody().setOrbitSpeed(1.0d);
            game.getRocketBody().setOrbitAngle(angle);
            game.getCounter().setCenterX(dir.x);
            game.getCounter().setCenterY(dir.y);
            game.getCounter().setOrbitRadius((int) (speed));
            game.getCounter().setOrbitSpeed(1.0d);
            game.getCounter().setOrbitAngle(angle + 180);
            Point position = game.getShip().computePosition();
            game.getShip().moveTo(position.x, position.y, 50);
        }
        // After duration, this only logs the counter position on each frame.
        if (game.getFrameCount() > duration) {
            DebugLog.d("", " mGame.getSattelite() =  " + game.getCounter().getPosX() + " / " + game.getCounter().getPosY());
        }
        // On every frame there is a 3% chance of a comet and an independent 5% chance of a flash.
        if ((Math.random() * 100) < 3) {
            game.getGameView().reset();
        }
        if ((Math.random() * 100) < 5) {
            game.getGameView().start();
        }

        game.updateObjects();
    }


}
