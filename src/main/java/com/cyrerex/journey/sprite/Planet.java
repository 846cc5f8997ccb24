package com.cyrerex.journey.sprite;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.view.entity.Updatable;

import org.andengine.entity.Entity;

/**
 * Starts at minScale on a 200 px orbit at 45 degrees around the given center.
 */
public class Planet extends Orbiter {

	public final float minScale = 0.05f;
	public final float maxScale = 1f;
	public final float approachFrames = 45;

	private int changeCooldown = 0;

	final float landingScale = 0.15f;

	protected String imageName;

	public Planet(int cx, int cy, String image) {
		this.scale = minScale;
		orbitRadius = 200;
		this.centerX = cx;
		this.centerY = cy;
		orbitAngle = 45;
		posX = -10;
		posY = -10;
		imageName = image;
	}

	public String getImageName() {
		return imageName;
	}

	public void useMoonImage() {
		imageName = "moon.png";
	}
	
	public void chooseImage(GameEngine me) {
		imageName = me.getGameContext().getCurrentLevel().getName();
	}

	@Override
	public void update(GameEngine me) {
		// For the first 50 frames, and in any mode other than sleeping or game, it moves as a
		// plain Mover.
		if (me.getFrameCount() > 50) {

			if (me.getMode() == GameMode.MODE_SLEEPING) {
				orbit();
				return;
			} else if (me.getMode() == GameMode.MODE_GAME) {
				updateScale(me);

				DebugLog.v("", changeCooldown + " Planet rotate " + this.orbitAngle+" / "+this.orbitSpeed);

				// With no cooldown running, the orbit direction follows the sign of the rocket's
				// angle at 0.25 per frame. A rocket angle of exactly 0 stops the orbit.
				if (changeCooldown <= 0) {
					// rotate it into the proper direction
					orbitSpeed = - Math.signum(me.getRocketBody().getAngle()) * 0.25;
				}else{
					if(changeCooldown > 0){
						changeCooldown--;
					}
				}

				if (getScale() < landingScale) {
					triggerLanding(me);
				}

				orbit();
				return;
			}
		}
		super.update(me);
	}

	void triggerLanding(GameEngine me) {
		if (!(this.getScale() > landingScale)) {

			float maxDistance = 0.3f;
			// e.g. a scale of 0.1 gives 0.3 / 0.1 = 3, and the cast truncates toward zero.
			int myPlanetNumber = (int) (maxDistance / this.getScale());
			Updatable nextPlanet = me.getGameView().createView(this);
			me.getGameView().attachEntity((Entity) nextPlanet, 45, myPlanetNumber, 5f);
		}
	}

	public float computeScale(GameEngine me) {
		long timeNow = me.getTime();
		long timePassed = me.getStartTime() - timeNow;
		float newScale = minScale + (float) timePassed / (float) (me.getStartTime()) * (maxScale - minScale);
		// The clamp keeps the planet from drawing smaller than minScale.
		if (newScale < minScale) {
			newScale = minScale;
		}
		return newScale;
	}

	void updateScale(GameEngine me) {

		this.scale = computeScale(me);
	}

	/**
	 * Only starts a new spin when no cooldown is running. The speed is uniform in [-1, 1).
	 */
	public void randomizeSpin(int cd) {
		if (changeCooldown == 0) {
			changeCooldown = cd;
			orbitSpeed = (Math.random() * 4d - 2d) / 2d;

			DebugLog.v("", "Planet changePosition " + cd + "  mRotationAngleSpeed==" + orbitSpeed);
		}
	}
}
