/*
 * Drives one game session. The engine owns the ship, planet, satellite, background drifter and a
 * list of scattered objects. Each tick runs the FlightStage mapped to the current GameMode and
 * then asks the GameScene to update its sprites. Stages are built with the engine so they can
 * reach its objects and methods. setMode restarts frameCount so a stage can count frames from its
 * start. Level data comes from LevelManager: the bonus time, the planet name, the landing
 * parameters and advancing to the next level.
 */
package com.cyrerex.journey;

import android.graphics.Point;

import com.cyrerex.journey.sprite.Drifter;
import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Planet;
import com.cyrerex.journey.sprite.Satellite;
import com.cyrerex.journey.sprite.Scatterer;
import com.cyrerex.journey.sprite.Ship;
import com.cyrerex.journey.stages.ApproachStage;
import com.cyrerex.journey.stages.FlightStage;
import com.cyrerex.journey.stages.HoldStage;
import com.cyrerex.journey.stages.IdleStage;
import com.cyrerex.journey.stages.LandingStage;
import com.cyrerex.journey.stages.LaunchStage;
import com.cyrerex.journey.stages.SatelliteStage;
import com.cyrerex.journey.view.GameScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameEngine {
	/**
	 * Counts ticks since the last mode change; updateModes raises it before the stage runs, so a
	 * new stage first sees 1.
	 */
	long frameCount = 0;

	public List<Scatterer> objects;
	private final GameScene view;

	/**
	 * Set from input events and read by analyseInput.
	 */
	boolean rightPressed, leftPressed;

	private long time;
	private final Planet planet;
	private final Satellite satellite;
	private final Drifter background;
	private final Ship rocketBody;
	private final Point startPoint;

	private final int height;
	private final int width;
	private long startTime;
	private double planetAngle;
	private GameMode mode = GameMode.MODE_GAME;

	LandingPhysics landing;

	

	

	LevelManager gameContext;

	public GameEngine(GameScene view, LevelManager gameContext) {
		this.gameContext = gameContext;
		this.view = view;
		// Size comes from the view's camera height and width; both stay
		// fixed for this engine.
		this.height = view.getCameraHeight();
		this.width = view.getCameraWidth();

		objects = new ArrayList<Scatterer>();

		// The horizontal centre on the top edge; its x seeds the ship's speed multiplier and its
		// y, 0, the angle.
		startPoint = new Point(width / 2, 0);

		rocketBody = new Ship();
		rocketBody.setSpeedMultiplier(startPoint.x);

		rocketBody.setAngle(startPoint.y);

		Level level = gameContext.getCurrentLevel();
		planet = new Planet(width / 2, height / 2, level.getName());
		
		background = new Drifter();
		// Integer division comes first: width 800 gives 266, not 266.67. Height copies the same
		// value.
		background.setWidth(width / 3);
		background.setHeight(background.getWidth());

		satellite = new Satellite();

		// Built after rocketBody because LandingPhysics.attach reads it through getRocketBody and
		// sets the ship's speeds.
		landing = new LandingPhysics(this);
		modes = new HashMap<GameMode, FlightStage>();

		modes.put(GameMode.MODE_GAME, new ApproachStage(this));
		modes.put(GameMode.MODE_SLEEPING, new SatelliteStage(this));
		modes.put(GameMode.MODE_WIN, new LaunchStage(this));
		modes.put(GameMode.MODE_LANDING, new LandingStage(this));
		modes.put(GameMode.MODE_LANDING_LANDED, new IdleStage(this));
		modes.put(GameMode.MODE_LANDING_BROKEN, new HoldStage(this));

		// Runs once the ship exists: the time comes from the current level's bonus and the ship
		// speed is set to 3.
		resetTrial();

		resetFrameCount();

	}

	public GameScene getView() {
		return view;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public List<Scatterer> getObjects() {
		return objects;
	}

	public long getTime() {
		return time;
	}



	protected Map<GameMode, FlightStage> modes;

	public GameScene getGameView() {
		return view;
	}

	public Satellite getSatellite() {
		return satellite;
	}

	public Ship getRocketBody() {
		return rocketBody;
	}

	public Planet getPlanet() {
		return planet;
	}



	public Drifter getBackground() {
		return background;
	}

	public long getFrameCount() {
		return frameCount;
	}

	void resetFrameCount() {

		frameCount = 0;
	}

	/**
	 * A wreck scores a random 10 to 22; a landing scores 23 plus up to 75 bonus points from
	 * vertical speed, horizontal speed and tilt.
	 */
	public void showLandingScore() {
	
		
		Random random = new Random();
		
		DebugLog.d("", rocketBody.isLandingBroken() + " ROCKETTTTT = " + rocketBody.getSpeedX()+ " / " + 
				rocketBody.getSpeedY() + " / " + rocketBody.getAngle());
		
		int result;
		if (rocketBody.isLandingBroken()) {
			
				// nextInt(13) returns 0 to 12, so a wreck scores 10 to 22.
				result = 10 + random.nextInt(13);
				
			
		} else {
			final int partCount = 100;
			int totalParts = 77;
			float partX, partY, partAngleDelta;
			int partXBonus, partYBonus, partAngleBonus;

			// Vertical share is 1 at rest and 0 at or past the target height: height 10 and speed
			// -4 give 0.6, worth (int)(77 * 0.4 * 0.6) = 18. A target height of 0 gives NaN, which
			// the int cast turns into 0.
			partY = (float) (Math.max(this.landing.getTargetHeight()
					- Math.abs(rocketBody.getSpeedY()), 0.0)
					/ this.landing.getTargetHeight());

		
			partYBonus = (int) (totalParts * 0.4 *partY);

			// The share drops by 0.25 per unit of horizontal speed: speed 1 gives 0.75, worth
			// (int)(77 * 0.2 * 0.75) = 11.
			partX = Math.max(
					(int) (partCount - 25.0 * (Math.abs(this.rocketBody.getSpeedX()))),
					0)
					/ (float) partCount;
			partXBonus = (int) (totalParts * 0.2 * partX);

			float maxAngle = this.landing.getMaxAngle();

			// Tilt 5 against a maximum of 10 gives 0.5, worth 15; the three bonuses top out at 30
			// + 15 + 30 = 75.
			partAngleDelta = (float) (Math.max(maxAngle
					- Math.abs(rocketBody.getAngle()), 0.0)
					/ maxAngle);
		
			partAngleBonus =  (int) (totalParts * 0.4 * partAngleDelta);

			
			int sum = partXBonus+partYBonus +partAngleBonus;
			
			DebugLog.v("", "ROCKETTTTT = " + partX + " + " + partY + " + " + partAngleDelta);
			
			DebugLog.i("", "ROCKETTTTT = " + partXBonus + " + " + partYBonus+ " + " + partAngleBonus + " = " + sum);
			// With the example bonuses 18 + 11 + 15 = 44 the score is 67; the best case is 23 + 75
			// = 98.
			result = Math.min(23 +sum, 100);

		}

		view.showScore(true, result);

	}

	public void startLanding() {
		setMode(GameMode.MODE_LANDING);
	}

	public void startTrial() {

		int current = this.getGameContext().getCurrentLevel().getIndex();
		this.getGameContext().advanceLevel();
		int next = this.getGameContext().getCurrentLevel().getIndex();

		DebugLog.v("", "  startTRIAL --------- " + current + " / " + next);
		// An unchanged index means advancing did not move to another level; the scene then shows
		// its advert or about screen before the same level restarts.
		if (current == next) {
			DebugLog.d("", "  startTRIAL --------------- ");
			view.showAdvOrAbout();
		}
	
		restartLevel();
	}

	/**
	 * Plays the current level again.
	 */
	public void restartLevel() {
		resetTrial();
		setMode(GameMode.MODE_GAME);
		planet.chooseImage(this);
	}

	private void resetTrial() {
		// time and startTime both start at the level's bonus value.
		time = this.getGameContext().getCurrentLevel().getBonus();
		startTime = time;
		planetAngle = 0;
		rocketBody.setSpeed(3.0d);
	
	}

	public long getStartTime() {
		return startTime;
	}



	public void setTime(long time) {
		
		this.time = time;
	}



	public void setPlanetAngle(double planetAngle) {
		this.planetAngle = planetAngle;
	}



	public void tick() {

		updateModes();
		draw();

	}

	protected void updateModes() {
		frameCount++;

		// The constructor maps all six GameMode values, so the lookup always finds a stage.
		modes.get(mode).update();

	}

	protected void draw() {
		
			drawGame();

	}

	public void updateObjects() {
	
		rocketBody.update(this);
		
		background.update(this);

		planet.update(this);

		satellite.update(this);

		// Off-screen objects are removed through the iterator, which keeps the loop valid, and
		// their sprites are also taken out of the view.
		Iterator<Scatterer> iterator = this.objects.iterator();
		while (iterator.hasNext()) {
			Scatterer object = iterator.next();
			object.update(this);

			if (object.isOffScreen(width, height)) {
				removeSprite(object);
				iterator.remove();
			}
		}
	}

	public void setMode(GameMode mode) {
		// Setting the mode already in force keeps frameCount running.
		if (this.mode != mode) {
			this.mode = mode;
			this.resetFrameCount();
		}

	}

	public GameMode getMode() {
		return mode;
	}

	public LandingPhysics getLanding() {
		return landing;
	}

	public LevelManager getGameContext() {
		return gameContext;
	}

	public void setRightPressed(boolean rightPressed) {
		this.rightPressed = rightPressed;
		DebugLog.w("", "analiseAndSet RIGHT" + rightPressed);
	}

	public void setLeftPressed(boolean leftPressed) {
		this.leftPressed = leftPressed;
		DebugLog.w("", leftPressed + "analiseAndSet LEFT");
	}

	public void analyseInput() {
		DebugLog.d("", "analiseAndSet " + leftPressed + " + " + rightPressed);
		double rotationSpeed = 0;
		// Both keys fire the engine with a boost and no turn; neither key switches it off; one key
		// turns at the ship's speed limit, right positive and left negative, with the engine on.
		if (rightPressed == leftPressed) {
			if (rightPressed && leftPressed) {
				rocketBody.applyGazBoost(this);
				landing.setEngineOn(true);
			} else if (!rightPressed && !leftPressed) {
				landing.setEngineOn(false);
			}
		} else {
			if (rightPressed) {
				rotationSpeed = Ship.defaultSpeedLimit;
			} else {
				rotationSpeed = -Ship.defaultSpeedLimit;
			}
			landing.setEngineOn(true);
		}

		rocketBody.setRotationSpeed(rotationSpeed);

	

	}

	public void addSprite(Mover entity) {
		// With a null view, sprite calls do nothing.
		if (view != null) {
			view.addSprite(entity);
		}
	}

	void removeSprite(Mover entity) {
		if (view != null) {
			view.removeSprite(entity);
		}
	}

	void drawGame() {
		if (view != null) {
			view.updateSprites(this);
		}
	}

	
	
}
