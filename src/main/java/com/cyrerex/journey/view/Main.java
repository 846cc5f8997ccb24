package com.cyrerex.journey.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.LevelManager;
import com.cyrerex.journey.R;
import com.cyrerex.journey.SecurityPrefs;
import com.cyrerex.journey.adv.Adv;
import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Scatterer;
import com.cyrerex.journey.view.entity.BlinkSprite;
import com.cyrerex.journey.view.entity.MoveSprite;
import com.cyrerex.journey.view.entity.OrbitingEntity;
import com.cyrerex.journey.view.entity.OrbitingShip;
import com.cyrerex.journey.view.entity.ParticleSprite;
import com.cyrerex.journey.view.entity.PositionedSprite;
import com.cyrerex.journey.view.entity.SpriteSelector;
import com.cyrerex.journey.view.entity.TrackedSprite;
import com.cyrerex.journey.view.entity.Updatable;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.sensor.orientation.IOrientationListener;
import org.andengine.input.sensor.orientation.OrientationData;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * Game screen. Loads textures and sounds, builds the layered scene, and turns engine callbacks
 * into sprites that are created, moved, exploded or removed. Models and their sprites are linked
 * through ListenerRegistry.
 */
public class Main extends GameActivity implements GameScene, IOrientationListener {

	static boolean firstRun = true;

	private Scene scene;

	private ITexture backgroundTexture;
	private ITextureRegion rocketTexture;
	private ITextureRegion flameTexture;
	private ITextureRegion backgroundRegion;
	private ITextureRegion earthTexture;
	private ITextureRegion ufoTexture;
	private ITextureRegion satelliteTexture;
	private TiledTextureRegion explosionTexture;

	private Music currentMusic;
	private Music driveMusic;
	private Music sleepMusic;

	private Sound winSound;
	private Sound loseSound;
	Sound popSound;
	private Sound gazSound;
	private Sound explosionSound;

	public ITextureRegion particleTexture;
	public TiledTextureRegion starTexture;
	public ITextureRegion asteroidTexture;

	ParticleSprite rocket;

	Entity spriteLayer;
	Entity gameLayer;
	Entity backgroundLayer;

	GameEngine gameState;
	Font font;
	ProgressLabel scoreLabel;
	MenuScene hudController;
	LevelScene backdrop;
	BlinkSprite explosion;

	Sprite ufo;
	Sprite satellite;
	OrbitingEntity comet;

	float elapsedTime = 0.0F;
	float tiltThreshold = 5.0F;

	/**
	 * Request codes for startActivityForResult. onActivityResult uses them to tell the lock toggle
	 * from the exit confirmation, so they must stay distinct.
	 */
	final int requestCodeSecurity = 1;
	final int requestCodeExit = 2;

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		restoreMusicSettings();
		try {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			boolean itemlocked = preferences.getBoolean("PREF_LOCK", false);

			if (itemlocked) {
				hudController.setLocked(itemlocked);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		pauseMusic();
	}

	public void applyVolume(float f) {
		getEngine().getSoundManager().setMasterVolume(f);
		getEngine().getMusicManager().setMasterVolume(f);
	}

	/**
	 * Music is either full volume or muted. No in-between level is stored.
	 */
	public void setMusicEnabled(boolean c) {
		applyVolume(c ? 1.0F : 0.0F);
	}

	void pauseMusic() {
		disableOrientationSensor();
		getEngine().getSoundManager().pauseAll();
		// currentMusic stays null until updateMusicForMode picks a track, so the null check is
		// needed.
		if (currentMusic != null && currentMusic.isPlaying()) {
			currentMusic.pause();
		}
	}

	void restoreMusicSettings() {
		enableOrientationSensor(this);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// PREF_MUSIC holds the music toggle's "off" flag, so sound is on until the user turns it off.
		boolean isMusicOn = !preferences.getBoolean("PREF_MUSIC", false);
		setMusicEnabled(isMusicOn);

		DebugLog.v("", " - PrefToggleButtonSprite isMusicOn- " + isMusicOn);

		if (currentMusic != null && !currentMusic.isPlaying()) {
			currentMusic.play();
		}

		getEngine().getSoundManager().resumeAll();
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.gameSurfaceView;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new FixedStepEngine(pEngineOptions, 30);
	}

	@Override
	public void onCreateResources() {
		this.font = FontFactory.create(getFontManager(), getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				32.0F, -1);
		this.font.load();
		this.font.prepareLetters("0123456789%".toCharArray());

		try {

			BuildableBitmapTextureAtlas tpb = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR);

			starTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tpb, this, "stars.png", 3, 2);
			rocketTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tpb, this, "rocket.png");
			flameTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tpb, this, "flame.png");
			asteroidTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tpb, this, "asteroid.png");

			// A failed atlas build is only logged. Loading carries on with the next atlas.
			try {
				tpb.build(new BlackPawnTextureAtlasBuilder(1, 1, 1));
				tpb.load();
			} catch (TextureAtlasBuilderException e) {
				Debug.e(e);
			}

			final BuildableBitmapTextureAtlas textureBuilder = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR);

			earthTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureBuilder, this, "earth.png");
			ufoTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureBuilder, this, "ufo.png");
			satelliteTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureBuilder, this, "satellite.png");
			particleTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureBuilder, this, "particle_point.png");
			explosionTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureBuilder, this, "explosion.png", 5, 5);

			try {
				textureBuilder.build(new BlackPawnTextureAtlasBuilder(1, 1, 1));
				textureBuilder.load();
			} catch (TextureAtlasBuilderException e) {
				Debug.e(e);
			}

			this.backgroundTexture = new BitmapTexture(getTextureManager(), new BackgroundStream(this));

			this.backgroundTexture.load();
			this.backgroundRegion = TextureRegionFactory.extractFromTexture(this.backgroundTexture);

			hudController = new MenuScene();
			hudController.loadTextures(this);
			ResourceLoader.of(LevelManager.getInstance(this)).load(this);

		} catch (IOException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			driveMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "drive.mp3");
			driveMusic.setLooping(true);
			sleepMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sleep.mp3");
			sleepMusic.setLooping(true);

			popSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pop.wav");
			explosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "explosion.mp3");

			winSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "win.wav");
			loseSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "lose.wav");
			DebugLog.i("", " music results + " + currentMusic + "  /  " + popSound + "  /  " + gazSound);
		} catch (IOException e) {
			DebugLog.d2("", " music results + " + currentMusic + "  /  " + popSound + "  /  " + gazSound);
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {

		// gameState must exist before the rocket body, ship, background and counter are read for
		// the registrations below.
		gameState = new GameEngine(this, LevelManager.getInstance(this));
		ListenerRegistry.getInstance().getListeners().clear();

		mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		Sprite background = new Sprite(cameraWidth / 2, cameraHeight / 2,
				this.backgroundRegion, getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(background));

		// backgroundLayer, gameLayer and spriteLayer are attached in this order. The comet goes on
		// backgroundLayer, spawned asteroids and stars on gameLayer, and the ufo, satellite and
		// ships on spriteLayer.
		backgroundLayer = new Entity();
		scene.attachChild(backgroundLayer);

		gameLayer = new Entity();
		gameLayer.setAnchorCenter(0.5F, 0.5F);
		gameLayer.setZIndex(0);
		scene.attachChild(gameLayer);

		spriteLayer = new Entity();
		scene.attachChild(spriteLayer);

		hudController.attachScene(this);

		// Starts at the screen centre: getScore() and getCount() are the camera width and height.
		// For example, 800x480 gives (400, 240).
		rocket = new IgnoreTouchButton(this,
				getScore() / 2, getCount() / 2, rocketTexture,
				flameTexture, getVertexBufferObjectManager());

		scene.registerTouchArea((ITouchArea) rocket);
		scene.attachChild(rocket);

		ListenerRegistry.getInstance().register(gameState.getRocketBody(), rocket);
		// The body takes its width and landing height from the sprite, so the physics matches the
		// drawn rocket.
		gameState.getRocketBody().setOpacity(rocket.getWidth());
		DebugLog.d2("", rocket.getHeight() + " LANDED " + rocket.getBaseHeight());

		gameState.getRocketBody().setDepth(rocket.getBaseHeight());

		// Parked off-screen at -500 until the engine moves the registered model.
		SpriteSelector earth = SpriteSelector.create(-500.0F, -500.0F, getVertexBufferObjectManager(),
				LevelManager.getInstance(this));
		ListenerRegistry.getInstance().register(gameState.getShip(), earth);
		spriteLayer.attachChild(earth);

		ResetButton sun = new ResetButton(this, -500.0F, -500.0F, earthTexture, getVertexBufferObjectManager());
		ListenerRegistry.getInstance().register(gameState.getBackground(), sun);
		spriteLayer.attachChild(sun);

		PositionedSprite tetris = new PositionedSprite(-100.0F, -100.0F, satelliteTexture, getVertexBufferObjectManager());
		ListenerRegistry.getInstance().register(gameState.getCounter(), tetris);

		spriteLayer.attachChild(tetris);

		scoreLabel = new ProgressLabel(10.0F, cameraHeight - 50, font, "1234567890 ", 50, getVertexBufferObjectManager());
		scene.attachChild(scoreLabel);
		hudController.setExtraMenu(scoreLabel);

		backdrop = LevelScene.create(this,
				starTexture,
				hudController.playIcon,
				hudController.againIcon,
				hudController.menuIcon,
				hudController.astronautTexture, font);

		backdrop.show(false, this, 35);

		FadeTimer controller = new FadeTimer(this);

		// The play prompt appears for a normal start, including an intent with no action. It is
		// skipped for ACTION_SLEEPING_MODE, and also when there is no intent at all.
		if (getIntent() != null && (getIntent().getAction() == null ||
				!getIntent().getAction().equals("ACTION_SLEEPING_MODE"))) {
			hudController.pauseGame(gameState);
			attachEntity(hudController.playButton, 45, 1, 10.0F);
		}

		scene.registerUpdateHandler(controller);
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		return scene;
	}

	@Override
	public void setOption(boolean enabled, int score) {
		backdrop.show(enabled, this, score);
		hudController.setShifted(enabled);

		// A score of 0 plays nothing. Any other score below 23, negatives included, plays
		// loseSound; 23 and above plays winSound.
		if (score != 0) {
			if (score < 23) {
				if (loseSound != null) {
					loseSound.play();
				}
			} else {
				if (winSound != null) {
					winSound.play();
				}
			}
		}
	}

	@Override
	public Updatable<?> createView(Mover entity) {
		return ListenerRegistry.getInstance().find(entity);
	}

	@Override
	public void setFocus(int x, int y, float scale) {
		// One explosion sprite is created on the first call and reused afterwards, moved and
		// rescaled each time.
		if (explosion == null) {
			explosion = new BlinkSprite(x, y, explosionTexture, getVertexBufferObjectManager());
			scene.attachChild(explosion);
		}
		explosion.setPosition(x, y);
		explosion.setScale(scale);
		explosion.animate(100L);

		Effects.burst(scene);

		if (explosionSound != null) {
			explosionSound.play();
		}
	}

	@Override
	public void attachEntity(Entity entity, int width, int ext, float fraction) {

		// Every call creates and attaches a new MoveSprite.
		MoveSprite moveListener = createMenuOverlay();

		moveListener.attachTo(entity, width, ext, fraction);

	}

	protected MoveSprite createMenuOverlay() {
		MoveSprite moveListener = new MoveSprite(0.0F,
				0.0F, hudController.arrowUpIcon, getVertexBufferObjectManager(), getEngine());
		return moveListener;
	}

	public GameEngine getGameState() {
		return gameState;
	}

	public Scene getScene() {
		return scene;
	}

	void updateMusicForMode() {
		// The track changes only when the mode changes, so repeated calls do not restart it. Other
		// modes keep whatever is playing.
		if (gameState.getMode() == GameMode.MODE_SLEEPING && currentMusic != sleepMusic) {
			if (currentMusic != null) {
				currentMusic.pause();
			}
			currentMusic = sleepMusic;
			currentMusic.play();
		}
		if (gameState.getMode() == GameMode.MODE_GAME && currentMusic != driveMusic) {
			if (currentMusic != null) {
				currentMusic.pause();
			}
			currentMusic = driveMusic;
			currentMusic.play();
		}
	}

	@Override
	public void onOrientationAccuracyChanged(OrientationData arg0) {

	}

	@Override
	public void onOrientationChanged(OrientationData orientationData) {
		float rotation = orientationData.getRoll();

		// The tilt is evaluated but does not steer the rocket.
		if (gameState.getFrameCount() < 50L || !(Math.abs(rotation) > tiltThreshold) || !(rotation > 0.0F)) {
		}
	}

	@Override
	public void removeEntity(Mover entity) {

		// Only Scatterer models get a sprite. The asteroid chance in percent is difficulty * 2:
		// difficulty 10 gives 20%, and 50 or more always gives an asteroid. Otherwise a star with
		// a random tile and a rotation of 0 to 359 is used.
		if (entity instanceof Scatterer) {
			Scatterer scatterer = (Scatterer) entity;

			Random random = new Random();

			Sprite sprite;
			if (random.nextInt(100) < gameState.getGameContext().getCurrentLevel().getSequence() * 2) {
				sprite = new TrackedSprite(entity.getPosX(), entity.getPosY(), asteroidTexture, getVertexBufferObjectManager());
			} else {
				sprite = new SelectButton(this, scatterer.getPosX(),
						scatterer.getPosY(), starTexture, getVertexBufferObjectManager(), scatterer);
				int index = random.nextInt(((TiledSprite) sprite).getTileCount());
				((TiledSprite) sprite).setCurrentTileIndex(index);

				sprite.setRotation(random.nextInt(360));
			}

			ListenerRegistry.getInstance().register(scatterer, (Updatable) sprite);

			// Scale follows vertical speed: speedY 15 gives 1.5.
			sprite.setScale((float) (scatterer.getSpeedY() / 10.0));

			gameLayer.attachChild(sprite);
			scene.registerTouchArea((ITouchArea) sprite);
		}
	}

	@Override
	public void refresh() {
		for (Registration sprite : ListenerRegistry.getInstance().getListeners()) {
			if (!(sprite.listener instanceof TrackedSprite)) {
				continue;
			}

			TrackedSprite cls = (TrackedSprite) sprite.listener;
			// The hit threshold is the speed fraction times 7, truncated. At half of max speed it
			// is 3. At zero speed it is 0, so the first hit explodes.
			if (cls.collidesWith(rocket)) {
				int dist = (int) (gameState.getRocketBody().getSpeed() / gameState.getRocketBody().getMaxSpeed() * 7);
				if (cls.getCount() >= dist) {
					setFocus((int) cls.getX(), (int) cls.getY(), 3.0F * cls.getScaleX());
					((Scatterer) sprite.value).setPosX(-500).setPosY(-500);
					cls.setPosition(-500.0F, -500.0F);

					// spin the rocket by one to four full turns
					float turns = new Random().nextInt(4) + 1.0F;
					float startAngle = rocket.getRotation();

					RotationModifier rotation = new RotationModifier(
							1.2F, startAngle, 360.0F * turns + startAngle, EaseCubicOut.getInstance());
					rocket.registerEntityModifier(rotation);

					// Each turn adds 200 to the time: 3 turns add 600.
					gameState.setTime((long) (turns * 200.0F) + gameState.getTime());

					// Steering is released and the speed factor drops, so the player cannot steer
					// out of the spin.
					gameState.setLeftPressed(false);
					gameState.setRightPressed(false);

					gameState.getRocketBody().applySpeedFactor(0.2);
				} else {
					cls.increment();
				}

			}
		}
	}

	@Override
	public void addEntity(Mover entity) {

		// Removes the registry entry and detaches the sprite from gameLayer. A view that is not a
		// sprite is only unregistered.
		Updatable<?> sprite = ListenerRegistry.getInstance().unregister(entity);
		if (sprite instanceof Sprite) {
			gameLayer.detachChild((Sprite) sprite);
		}
	}

	@Override
	public int getScore() {
		return cameraWidth;
	}

	@Override
	public int getCount() {
		return cameraHeight;
	}

	@Override
	public void showOverlay(GameEngine engine) {
		// Every registered sprite follows its model.
		ListenerRegistry.getInstance().notifyListeners();
	}

	@Override
	public void setPlaying(boolean running) {
		hudController.updateLanderState(running, this);
	}

	@Override
	public void pause() {
		// One ufo is created once and reused. It flies from x = -100 to between width + 200 and
		// width + 399. Its end y mirrors its start: height 480 with a start y of 100 ends at 380.
		Random random = new Random();
		int threshold = 200;
		int distance = random.nextInt(200) + getScore() + threshold;
		int positionY = random.nextInt(getCount());

		int targetY = getCount() - positionY;

		if (ufo == null) {
			ufo = new LaunchButton(this, -100.0F, positionY,
					ufoTexture, getVertexBufferObjectManager(), positionY);
			spriteLayer.attachChild(ufo);
			scene.registerTouchArea((ITouchArea) ufo);

		}
		if (ufo.getEntityModifierCount() == 0) {

			ufo.registerEntityModifier(new MoveModifier(10.0F, -100.0F, positionY,
					distance, targetY));

			float targetAngle = (float) (random.nextInt(10) / 100f + 0.1);
			float sourceAngle = (float) (random.nextInt(10) / 100f + 1.1);

			DebugLog.d2("", " = showUFO = " + sourceAngle);

			ufo.registerEntityModifier(new ScaleModifier(10.0F, targetAngle,
					sourceAngle));
		}
	}

	@Override
	public void resume() {
		Random random = new Random();
		int threshold = 200;
		int distance = random.nextInt(200) + getScore() + threshold;
		int positionY = random.nextInt(getCount());
		int targetY = getCount() - positionY;

		if (satellite == null) {
			satellite = new StartButton(this, -100.0F, positionY,
					satelliteTexture, getVertexBufferObjectManager());
			spriteLayer.attachChild(satellite);
			scene.registerTouchArea((ITouchArea) satellite);

		}

		if (satellite.getEntityModifierCount() == 0) {
			satellite.registerEntityModifier(new MoveModifier(10.0F, distance,
					targetY, -100.0F, positionY));

			float targetAngle = (float) (random.nextInt(10) / 100f + 0.1);
			float sourceAngle = (float) (random.nextInt(10) / 100f + 1.1);

			satellite.registerEntityModifier(new ScaleModifier(10.0F, targetAngle,
					sourceAngle));
		}

	}

	@Override
	public void reset() {
		if (comet == null) {
			comet = new OrbitingEntity(particleTexture, getVertexBufferObjectManager());
			backgroundLayer.attachChild(comet);
		}

		if (comet.getEntityModifierCount() == 0) {

			Random random = new Random();
			int distance = random.nextInt(100);
			int initialX = getScore() + distance;
			int initialY = getCount() * 3 / 4 + random.nextInt(getCount() / 4);
			int targetY = random.nextInt(getCount() / 4);
			int targetX = -500;

			// The denominator is always at least 500, so this never divides by zero. For example,
			// width 800, distance 0, start y 400 and target y 100 give atan(300 / 1300), about 13
			// degrees.
			float commetangle = (float) Math.toDegrees(Math.atan((float) (initialY - targetY) / (initialX - targetX)));
			DebugLog.d2("", "commetangle = " + commetangle);

			comet.registerEntityModifier(new MoveModifier(30.0F, initialX,
					initialY, targetX, targetY));

			comet.setRotation(-commetangle);
		}

	}

	@Override
	public void start() {
		// Every call adds a new ship at a random on-screen position. The width and height must be
		// positive.
		Random random = new Random();

		int positionX = random.nextInt(getScore());
		int positionY = random.nextInt(getCount());

		OrbitingShip orbitingControllerStar = new OrbitingShip(positionX, positionY,
				starTexture, getVertexBufferObjectManager());
		orbitingControllerStar.setCurrentTileIndex(random.nextInt(orbitingControllerStar.getTileCount()));
		orbitingControllerStar.setScale(0.0F);
		spriteLayer.attachChild(orbitingControllerStar);

		orbitingControllerStar.attachTo(mEngine);
	}

	@Override
	public void setEnabled(boolean enabled) {
		hudController.setArrowsVisible(enabled);
	}

	@Override
	public void setState(SoundEffect effect) {
		// A null effect is ignored. Each sound plays only if it was loaded.
		if (effect != null) {
			if (effect == SoundEffect.POP && popSound != null) {
				popSound.play();
			}
			if (effect == SoundEffect.GAZ && gazSound != null) {
				gazSound.play();
			}
		}
	}

	@Override
	public void stop() {
		Adv.showAdvOrAbout(this);
	}

	public void requestOverlayPermission() {
		try {
			Intent securityRequestIntent = Adv.createSecurityIntent();
			boolean locked = SecurityPrefs.isLocked(this);
			// Asks the security activity to undo the lock when locked and to set it otherwise.
			String what = locked ? "DEsetJourneyAlwaysOnTop" : "setJourneyAlwaysOnTop";

			securityRequestIntent.putExtra("com.cyrerex.security.SecurityActivity.what",
					what);
			DebugLog.d2("", " --SASI =  what = " + securityRequestIntent);
			startActivityForResult(securityRequestIntent, requestCodeSecurity);
		} catch (Exception e) {
			e.printStackTrace();

			boolean locked = SecurityPrefs.isLocked(this);
			if (locked) {
				hudController.setLocked(false);
				SecurityPrefs.setLocked(this, false);
			} else {
				Adv.startAdvWithExtra(this, R.string.only_with_ksl);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.d2("", " --onActivityResult =  " + requestCode + " / " + resultCode);
		// Only RESULT_OK flips the stored lock, and the new value is mirrored to hudController.
		if (requestCode == requestCodeSecurity && resultCode == Activity.RESULT_OK) {
			boolean locked = !SecurityPrefs.isLocked(this);
			hudController.setLocked(locked);
			SecurityPrefs.setLocked(this, locked);
		}

		if (requestCode == requestCodeExit && resultCode == Activity.RESULT_OK) {
			SecurityPrefs.setLocked(this, false);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// While locked, leaving needs confirmation. If that cannot be started, the lock is cleared
		// without finishing, so the next back press exits.
		if (SecurityPrefs.isLocked(this)) {
			try {
				Intent securityRequestIntent = Adv.createSecurityIntent();
				securityRequestIntent.putExtra("com.cyrerex.security.SecurityActivity.what", "DEsetJourneyAlwaysOnTop");
				startActivityForResult(securityRequestIntent, requestCodeExit);
			} catch (Exception e) {
				e.printStackTrace();
				hudController.setLocked(false);
				SecurityPrefs.setLocked(this, false);
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
