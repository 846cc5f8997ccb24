/*
 * Controls the rocket. It circles its orbit while the game sleeps, and in play or landing mode it
 * reads input and turns by its rotation speed each frame. Forward speed is kept between a base
 * speed and 9, and during play boosts decay by 2% per frame back to the base.
 */
package com.cyrerex.journey.sprite;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.view.SoundEffect;

public class Ship extends Orbiter {

	public static double defaultSpeedLimit = 2;
	private double speed;
	private double minSpeed;

	private double rotationSpeed;
	private double speedRatio = 1;
	private boolean landingBroken = false;
	private boolean ready = true;

	public void setRotationSpeed(double rotationSpeed) {
		DebugLog.d("", " set RotationSpeed = "+rotationSpeed);

		this.rotationSpeed = rotationSpeed;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isLandingBroken() {
		return landingBroken;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public double getSpeedRatio() {
		return speedRatio;
	}

	@Override
	public void update(GameEngine game) {
		if(game.getMode() == GameMode.MODE_SLEEPING && game.getFrameCount() > 50){
			orbit();
			// Replaces the angle that orbit just set, so the ship faces 90 degrees ahead of its
			// orbit position.
			this.angle = (getOrbitAngle() + 90) % 360;
		} else {
			
			super.update(game);
			if(game.getMode() == GameMode.MODE_GAME){
				this.ready = true;
				if (this.speedRatio > 1) {
					applySpeedFactor(0.98);// damping
				}
			} else {
				this.speedRatio = 1;
			}
			
			if (game.getMode() == GameMode.MODE_GAME || game.getMode() == GameMode.MODE_LANDING) {
				
				DebugLog.i("", " - speedX =  " + this.speedX +" / "+this.speedY);
				DebugLog.i("", " -rotationAngle rotationSpeed =  " + this.rotationSpeed);
				
				// During the first 50 frames the input and turning steps are skipped.
				if (game.getFrameCount() < 50) {
					return; // it just awoke
				}
				game.analyseInput();
				double newAngle = getAngle() + rotationSpeed;
				DebugLog.v("", " -rotationAngle view_angle =  " + newAngle);
				setAngle(newAngle);	
			}		
			
			if(game.getMode() == GameMode.MODE_SLEEPING){
				this.ready = true;
			}
			if (game.getMode() == GameMode.MODE_LANDING_BROKEN) {
				this.landingBroken = true;	
			} else {
				this.landingBroken = false;
			}		
		}
	}

	public double getMinSpeed() {
		return minSpeed;
	}

	public double getSpeed() {
		return speed;
	}

	public void applySpeedFactor(double factor) {
		setSpeedLimited(speed * factor);
	}

	/**
	 * Boosts the game's rocket body, not necessarily this instance, and plays the gas sound.
	 */
	public void applyGazBoost(GameEngine game) {
		game.getRocketBody().applySpeedFactor(1.05);
		game.getGameView().playSound(SoundEffect.GAZ);
	}

	/**
	 * Also resets the floor used by setSpeedLimited, so the last value set becomes the base speed.
	 */
	public void setSpeed(double speed) {
		this.speed = speed;
		this.minSpeed = speed;
	}

	/**
	 * The magnitude is clamped to [minSpeed, 9] and the sign is kept. With minSpeed 2, a boost to
	 * 2.1 gives a ratio of 1.05, and damping by 0.98 then brings speed back to 2 and the ratio
	 * back to 1.
	 */
	public void setSpeedLimited(double speed) {
		if (Math.abs(speed) > 9) {
			speed = Math.signum(speed) * 9;
		} else if (Math.abs(speed) < minSpeed) {
			speed = Math.signum(speed) * minSpeed;
		}

		this.speed = speed;

		this.speedRatio = Math.abs(speed / minSpeed);
	}

	@Override
	public void setAngle(double angle) {
		if (getAngle() != angle) {
			// Java's remainder keeps the sign, so -30 stays -30 and 370 becomes 10.
			angle = angle % 360;
			super.setAngle(angle);

		}
	}
}
