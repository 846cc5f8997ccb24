package com.cyrerex.journey;

import com.cyrerex.journey.sprite.Ship;

import org.andengine.util.adt.color.Color;

/**
 * Per-frame landing model for the ship. attach replaces most parameters with the current level's
 * values.
 */
public class LandingPhysics {

	long elapsedFrames = 0;

	/**
	 * engineForce is fixed at field init as 0.1 - (-0.15) = 0.25. attach changes gravity but not
	 * engineForce.
	 */
	float startY = -2.0f,

	gravity = -0.15f,
			thrust = 0.02f,
			engineForce = 0.1f - gravity;

	boolean engineOn = false;

	int targetY = 0;
	float centerX = 0.5f;
	float centerY = 0.5f;
	float targetHeight = 10.0f;
	float maxAngle = 10.0f;
	Color landedStyle = Color.YELLOW;
	Color brokenStyle = Color.RED;
	Color flyingStyle = Color.BLUE;

	
	public Color getFlyingStyle() {
		return flyingStyle;
	}

	public Color getLandedStyle() {
		return this.landedStyle;
	}

	public Color getBrokenStyle() {
		return this.brokenStyle;
	}

	Ship rocketBody;
	GameEngine game;

	public LandingPhysics(GameEngine game) {
		this.attach(game);
	}

	public int getEngineCount() {
		return this.targetY;
	}

	public float getSpeed() {
		return this.centerX;
	}

	/**
	 * A center of 0.5 on width 800 gives 400.
	 */
	public int getTargetX() {
		return (int) (this.getSpeed() * this.game.getWidth());
	}

	public float getCenterY() {
		return centerY;
	}

	/**
	 * Full zone width; checkLanding uses half of it on each side of getTargetX.
	 */
	public int getTargetWidth() {
		return (int) (this.getCenterY() * this.game.getWidth());
	}

	public float getMaxAngle() {
		return maxAngle;
	}

	public float getTargetHeight() {
		return this.targetHeight;
	}

	/**
	 * Attaches to the game and loads the current level's landing parameters.
	 * 
	 * @param game
	 */
	public void attach(GameEngine game) {
		this.game = game;

		this.rocketBody = game.getRocketBody();
		this.rocketBody.setSpeedMultiplier(1.0);
		this.rocketBody.setSpeedY(this.startY);
		this.rocketBody.setSpeedX(0.0);

		Level level = game.getGameContext().getCurrentLevel();
		// Level getters feed fields with different names; keep this mapping when changing either
		// side.
		this.gravity = level.getStartAngle();
		this.targetHeight = level.getOrbitRadius();
		this.centerY = level.getScale();
		this.maxAngle = level.getSize();
		this.centerX = level.getSpeed();

		

		this.landedStyle = level.getStartColor();
		this.brokenStyle = level.getEndColor();
		this.flyingStyle = level.getGlowColor();
	}

	/**
	 * Called on the first frame of a landing.
	 */
	void reset() {
	}

	/**
	 * Proceed one tick/frame down
	 * 
	 * @return landing state
	 */
	public LandingResult step() {
		LandingResult result;
		elapsedFrames++;

		// Only the first call in this object's life takes this branch; elapsedFrames is never
		// cleared here.
		if (elapsedFrames == 1) {

			this.reset();
			result = LandingResult.CONTINUE;

		} else {

			float engineVectorLen = engineOn ? engineForce : 0;

			// At angle 0 all engine force goes to Y; at 90 degrees all of it goes to X.
			double radiosAngle = Math.toRadians(rocketBody.getAngle());
			double engineVectorX = engineVectorLen * Math.sin(radiosAngle);
			double engineVectorY = engineVectorLen * Math.cos(radiosAngle);

			// Horizontal speed decays 2% per frame: speedX 1 with the engine off becomes 0.98.
			double ispeedX = -thrust * rocketBody.getSpeedX() + (engineVectorX
					+ this.rocketBody.getSpeedX()),

			velocityY = engineVectorY + this.rocketBody.getSpeedY() + gravity;

			// With the engine on at angle 0 and gravity -0.15, speedY rises by 0.10 per frame.
			rocketBody.setSpeedY(velocityY);
			this.rocketBody.setSpeedX(ispeedX);

			// Leaving the screen counts as a crash.
			if (rocketBody.isOffScreen(this.game.getWidth(),
					this.game.getHeight())) {
				result = LandingResult.BROKEN;
			} else {
				result = this.checkLanding();
				DebugLog.v("", " LANDED " + result);
			}

		}

		return result;

	}

	LandingResult checkLanding() {
		LandingResult result;

		
		// Ship width is read from getOpacity and height from getDepth; rocketY is the ship's
		// bottom edge.
		int rocketX1 = (int) (rocketBody.getPosX() - rocketBody.getOpacity() / 2.0f);
		int rocketX2 = (int) (rocketBody.getPosX() + rocketBody.getOpacity() / 2.0f);
		int rocketY = (int) (rocketBody.getPosY() - rocketBody.getDepth() / 2.0f);

		int targetX = this.getTargetX();
		int targetWidth = this.getTargetWidth() / 2;
		
		// All bounds are strict. The ship must sit fully inside the zone, above targetY (0, not
		// reassigned here) and within targetHeight of it, with |speedY| at most targetHeight.
		if (rocketX1 > targetX - targetWidth
				&& rocketX2 < targetX + targetWidth  && rocketY > targetY
				&& rocketY < targetY + this.targetHeight
				&& Math.abs(rocketBody.getSpeedY()) <= this.targetHeight
				) {
			DebugLog.d2("", " landed y = " + rocketY + "  targetY = " + targetY
					+ " targaetHeight = " + targetHeight + " speed= "
					+ rocketBody.getSpeedY());

			// The remainder keeps its sign: -365 gives -5, and the tilt is the smaller way round:
			// 350 gives 10.
			double angle = rocketBody.getAngle() % 360.0f;
			double angleAbs = Math.min(Math.abs(angle), 360 - Math.abs(angle));

			if (angleAbs > this.maxAngle) {
				result = LandingResult.BROKEN;
			} else {

				result = LandingResult.LANDED;
			}

		} else {
			// Dropping below the target line outside the zone is a crash.
			if (rocketY < targetY) {
				DebugLog.v("", " landed y = " + rocketY + "  targetY = "
						+ targetY + " targaetHeight = " + targetHeight
						+ " speed= " + rocketBody.getSpeedY());

				result = LandingResult.BROKEN;
			} else {
				result = LandingResult.CONTINUE;
			}
		}
		return result;
	}

	public void setEngineOn(boolean engineOn) {
		this.engineOn = engineOn;
		// Mirrors the engine state onto the ship.
		rocketBody.setReady(engineOn);
	}

}
