package com.cyrerex.journey.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.Level;
import com.cyrerex.journey.LevelManager;
import com.cyrerex.journey.SecurityPrefs;
import com.cyrerex.journey.ViewIds;
import com.cyrerex.journey.sprite.Scatterer;
import com.cyrerex.journey.view.entity.MoveSprite;
import com.cyrerex.journey.view.entity.TrackedSprite;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game played through view/Main: engine frames on the main looper, touches on the render surface. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	static final String PLAY = "ACTION_SLEEPING_MODE";
	static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP;

	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// the game's singletons would outlive this test's application
		for (Class<?> c : new Class<?>[] { LevelManager.class, TextureCache.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Starts the game at a level as the level picker does: the level stored, then Main. */
	static Main start(int level, String action) {
		LevelManager.getInstance(RuntimeEnvironment.getApplication()).setCurrentLevel(level);
		return Robolectric.buildActivity(Main.class, new Intent().setAction(action)).setup().get();
	}

	static void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(34L * n));
	}

	/** A touch on the render surface at camera coordinates (y up, 1200x720). */
	static void touch(Main main, int action, float x, float y) {
		View v = main.findViewById(ViewIds.gameSurfaceView);
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x / 1200f * v.getWidth(), (1 - y / 720f) * v.getHeight(), 0));
	}

	static void tap(Main main, float x, float y) {
		touch(main, DOWN, x, y);
		touch(main, UP, x, y);
	}

	/** Plays level 1 until the rocket hangs over the landing zone. */
	static Main landing() {
		Main main = start(1, PLAY);
		frames(60);
		main.gameState.setTime(1); // the planet is one step away
		frames(110);
		assertEquals(GameMode.MODE_LANDING, main.gameState.getMode());
		return main;
	}

	@Test
	public void startsAtTheChosenLevelAndRuns() {
		Main main = start(3, PLAY);
		GameEngine game = main.gameState;
		assertEquals("earth.png", game.getShip().getImageName());
		assertEquals(LevelManager.getInstance(main).getLevels().get(2).getBonus(), game.getTime());
		frames(30);
		assertEquals(View.INVISIBLE, main.coverView.getVisibility());
		assertEquals(GameMode.MODE_GAME, game.getMode());
		assertTrue(game.getFrameCount() > 20);
		assertTrue(game.getTime() < game.getStartTime());
		// the sprites follow their models
		assertEquals(game.getShip().getPosX(), ((Entity) main.createView(game.getShip())).getX(), 0);
		assertEquals(game.getRocketBody().getPosY(), main.rocket.getY(), 0);
	}

	@Test
	public void steeringTurnsTheRocket() {
		Main main = start(1, PLAY);
		frames(60);
		touch(main, DOWN, 100, 100);
		frames(5);
		touch(main, UP, 100, 100);
		double left = main.gameState.getRocketBody().getAngle();
		assertTrue(left < 0);
		touch(main, DOWN, 1000, 100);
		frames(10);
		assertTrue(main.gameState.getRocketBody().getAngle() > left + 10);
		assertEquals(main.gameState.getRocketBody().getAngle(), main.rocket.getRotation(), 2);
	}

	@Test
	public void anAsteroidHitExplodesAndCostsTime() {
		Main main = start(1, PLAY);
		frames(60);
		GameEngine game = main.gameState;
		Scatterer rock;
		do { // a fast asteroid: its sprite is scaled by -0.9, mirrored
			game.removeSprite(rock = (Scatterer) new Scatterer().setSpeedY(-9));
		} while (!(ListenerRegistry.getInstance().find(rock) instanceof TrackedSprite));
		rock.setSpeedY(0).setPosX(game.getRocketBody().getPosX()).setPosY(game.getRocketBody().getPosY());
		game.getObjects().add(rock);
		long before = game.getTime();
		frames(10);
		assertTrue(main.explosion.isVisible());
		assertTrue(game.getTime() > before);
		assertFalse(game.getObjects().contains(rock));
	}

	@Test
	public void reachingThePlanetStartsTheLanding() {
		Main main = start(1, PLAY);
		frames(60);
		main.gameState.setTime(1);
		frames(2);
		assertEquals(GameMode.MODE_WIN, main.gameState.getMode());
		frames(60);
		assertEquals(GameMode.MODE_LANDING, main.gameState.getMode());
		assertTrue(main.hudController.landerButton.isVisible());
	}

	@Test
	public void holdingGasLandsAndNextStartsTheNextLevel() {
		Main main = landing();
		touch(main, DOWN, 1147, 53); // gas
		frames(20);
		assertTrue(main.gameState.getRocketBody().getSpeedY() > 0);
		touch(main, UP, 1147, 53);
		frames(150);
		assertEquals(GameMode.MODE_LANDING_LANDED, main.gameState.getMode());
		frames(160); // the score counts up, then Next fades in
		assertEquals(0, main.backdrop.getY(), 0);
		assertTrue(main.backdrop.stars[1].getScaleX() > 0.9f); // a score of two stars or more
		tap(main, 600, 196);
		assertEquals(GameMode.MODE_GAME, main.gameState.getMode());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt("CURRENT_LEVEL", 0));
		assertEquals("venera.png", main.gameState.getShip().getImageName());
		assertEquals(main.gameState.getGameContext().getCurrentLevel().getBonus(), main.gameState.getTime());
	}

	@Test
	public void gasHeldTooLongCrashesAndRetryReplays() {
		Main main = landing();
		touch(main, DOWN, 1147, 53);
		frames(120); // the rocket rises off the screen
		assertEquals(GameMode.MODE_LANDING_BROKEN, main.gameState.getMode());
		assertTrue(main.explosion.isVisible());
		touch(main, UP, 1147, 53);
		frames(90);
		assertTrue(main.backdrop.stars[0].getScaleX() < 1); // a crash scores below one star
		tap(main, 844, 196); // retry
		assertEquals(GameMode.MODE_GAME, main.gameState.getMode());
		assertEquals("mercury.png", main.gameState.getShip().getImageName());
		assertEquals(main.gameState.getStartTime(), main.gameState.getTime());
	}

	@Test
	public void theMenuPausesAndResumes() {
		Main main = start(1, null); // a start without the action waits in the menu, the hint on Play
		assertEquals(GameMode.MODE_SLEEPING, main.gameState.getMode());
		assertTrue(main.hudController.playButton.getChildByIndex(0) instanceof MoveSprite);
		frames(60);
		// the rocket orbits the top centre of the attract scene
		assertEquals(415, Math.hypot(main.gameState.getRocketBody().getPosX() - 600, main.gameState.getRocketBody().getPosY()), 5);
		tap(main, 1142, 630); // play
		assertEquals(GameMode.MODE_GAME, main.gameState.getMode());
		frames(40);
		tap(main, 1142, 630); // pause
		assertEquals(GameMode.MODE_SLEEPING, main.gameState.getMode());
	}

	@Test
	public void theMusicToggleMutes() {
		Main main = start(1, null);
		frames(40);
		tap(main, 1142, 450);
		assertEquals(0f, main.getEngine().getMusicManager().getMasterVolume(), 0);
		Main again = start(1, null); // the setting is kept
		assertEquals(0f, again.getEngine().getMusicManager().getMasterVolume(), 0);
		frames(40);
		tap(again, 1142, 450);
		assertEquals(1f, again.getEngine().getMusicManager().getMasterVolume(), 0);
	}

	@Test
	public void exitCloses() {
		Main main = start(1, null);
		frames(40);
		tap(main, 1142, 120);
		assertTrue(main.isFinishing());
	}

	@Test
	public void theLockToggleAsksTheLauncherAndLocks() {
		Main main = start(1, null);
		frames(40);
		tap(main, 58, 80);
		ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("com.cyrerex.security.SecurityActivitySingleInstance", asked.intent.getComponent().getClassName());
		assertEquals("setJourneyAlwaysOnTop", asked.intent.getStringExtra("com.cyrerex.security.SecurityActivity.what"));
		shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
		assertTrue(SecurityPrefs.isLocked(main));
		main.onBackPressed(); // locked, leaving asks the launcher first
		assertFalse(main.isFinishing());
		assertEquals("DEsetJourneyAlwaysOnTop", shadowOf(main).getNextStartedActivityForResult().intent
				.getStringExtra("com.cyrerex.security.SecurityActivity.what"));
		// a new game shows the lock icon
		assertTrue(start(1, null).hudController.lockToggleButton.getChildByIndex(0).getAlpha() > 0);
	}

	@Test
	public void aPackWithAnAdvertAndAnUnnamedLevelUploadsItsLastAtlas() {
		Main main = start(1, null);
		List<Level> planets = LevelManager.getInstance(main).getLevels();
		Level advert = new Level();
		advert.setName("ADVERT");
		List<Level> levels = Arrays.asList(planets.get(0), planets.get(1), new Level(), advert);
		TextureCache cache = new TextureCache(new LevelManager(main) {
			@Override
			public List<Level> getLevels() {
				return levels;
			}
		});
		int uploads = TextureCache.loadCount;
		cache.loadTextures(main);
		assertEquals(uploads + 1, TextureCache.loadCount); // the two planets' atlas
		assertNotNull(cache.getTexture("venera.png"));
	}
}
