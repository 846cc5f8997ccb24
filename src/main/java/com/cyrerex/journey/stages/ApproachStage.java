/*
 * Runs the approach toward the planet, during which the remaining time shrinks as the rocket heads
 * toward the planet and the player wins when it reaches zero. On frame 1 it sets up the tweens for
 * the rocket, background and planet orbit. Each frame it steers the drifting objects by the
 * rocket's tilt, spawns asteroids and randomizes the planet's spin. It then lowers the game time
 * by the rocket's speed projected onto the planet direction.
 */
package com.cyrerex.journey.stages;

import android.graphics.Point;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.sprite.Planet;
import com.cyrerex.journey.sprite.Scatterer;
import com.cyrerex.journey.sprite.Ship;

public class ApproachStage extends FlightStage {
    private final Point backgroundTarget;

    private final int radius;

    private final Point orbitCenter;


    public ApproachStage(GameEngine game) {
        super(game);
        // The background's target y is its negated scale, so the background moves that far above
        // the screen.
        backgroundTarget = new Point(game.getWidth() / 2, (int) -game.getBackground().getScale());
        duration = 50;
        orbitCenter = new Point(game.getWidth() / 2, game.getHeight() / 2);
        radius = game.getHeight() / 2;
    }

    @Override
    public void update() {
        super.update();

        // A satellite appears with a 1% chance on each frame.
        if ((Math.random() * 100) < 1) {
            game.getGameView().showSatellite();
        }
        game.getGameView().checkCollisions();

        if (game.getFrameCount() == 1) {
            game.getGameView().showLander(false);
            game.getRocketBody().moveTo(centerPoint.x, centerPoint.y, duration);
            game.getRocketBody().rotateTo(0, duration);
            game.getBackground().moveTo(backgroundTarget.x, backgroundTarget.y, duration);


            // The planet orbits the screen center at a radius of half the screen height, starting
            // at 45 degrees.
            game.getPlanet().setCenterX(orbitCenter.x);
            game.getPlanet().setCenterY(orbitCenter.y);
            game.getPlanet().setOrbitAngle(45.0);
            game.getPlanet().setOrbitRadius(radius);
            Point position = game.getPlanet().computePosition();
            game.getPlanet().moveTo(position.x, position.y, 50);
            game.getPlanet().scaleTo(game.getPlanet().computeScale(game), 50);
        }

        double speedRatio = game.getRocketBody().getSpeedRatio();
        // Objects not marked unclamped drift sideways against the rocket's tilt at a fifth of its
        // angle, so an angle of 20 gives speedX -4, scaled by the rocket's speed ratio.
        double speed = -game.getRocketBody().getAngle() / 5;
        for (Scatterer object : game.getObjects()) {
            if (!object.isUnclamped()) {
                object.setSpeedX(speed);
                object.setSpeedMultiplier(speedRatio);
            }
        }
        // The modulo makes a new obstacle spawn on every fifth frame.
        if ((game.getFrameCount() % 5f) == 0) {
            spawnObstacle();
        }

        // With a 4% chance per frame, the planet gets a new random spin with a cooldown of 0 to
        // 299.
        if ((Math.random() * 100) < 4) {
            int spinCooldown = (int) (Math.random() * 300);
            game.getPlanet().randomizeSpin(spinCooldown);
        }

        double angle = (angleBetween(game.getRocketBody(), game.getPlanet()));
        game.setPlanetAngle(angle);
        double rocketSpeed = game.getRocketBody().getSpeed();
        // Speed 10 at an angle of 60 degrees gives cos 0.5 and a distance of 5. Past 90 degrees
        // the cosine is negative, so the time grows instead.
        long distance = (long) (rocketSpeed * Math.cos(Math.toRadians(Math.abs(angle))));
        long time = game.getTime() - distance;
        // Clamping keeps the time between 0 and the start time.
        if (time < 0) {
            time = 0;
        } else if (time > game.getStartTime()) {
            time = game.getStartTime();
        }
        game.setTime(time);
        DebugLog.v("", "distanceBetweenRocketAndPlanet == " + time);
        game.updateObjects();
        if (time < 1) {
            DebugLog.v("", "=============  WIN  =========== ");

            game.setMode(GameMode.MODE_WIN);
        }
    }

    /**
     * In a 1000 px wide view, x0 is 800, so x falls in -800 to 1799. The asteroid starts 100 px
     * below the bottom edge with a y speed between -2 and -9.
     */
    void spawnObstacle() {
        Scatterer asteroid = new Scatterer();
        int x0 = (int) (game.getWidth() * 0.8);
        int x = (int) (Math.random() * (game.getWidth() + x0 * 2) - x0);

        asteroid.setPosX(x);
        asteroid.setPosY(game.getHeight() + 100);
        asteroid.setSpeedX(0);
        asteroid.setSpeedY(-(Math.random() * 7 + 2));

        game.getObjects().add(asteroid);
        game.addSprite(asteroid);
    }

    /**
     * Returns the planet's orbit angle minus the ship's angle, wrapped into -180 to 180. For a
     * ship at 350 and a planet at 10, the result is -340 % 360 = -340, and adding 360 gives 20.
     */
    double angleBetween(Ship ship, Planet planet) {
        double angle1 = ship.getAngle();
        double angle2 = planet.getOrbitAngle();
        double delta = (angle2 % 360 - angle1 % 360) % 360;

        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }

        return (delta);
    }
}
