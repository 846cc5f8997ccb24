// Stand-in for the AndEngine game engine: the engine. Its update loop runs on the main looper (so
// Robolectric's clock drives it); each frame runs the queued runnables, the update handlers, then
// the scene tree. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {

	private final EngineOptions options;
	private final SoundManager soundManager;
	private final MusicManager musicManager;
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int stepsPerSecond;
	private final boolean fixedStep;
	private Scene scene;
	private boolean running;
	private long lastTick;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			Engine.this.tick();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60, false);
	}

	Engine(final EngineOptions pEngineOptions, final int pStepsPerSecond, final boolean pFixedStep) {
		this.options = pEngineOptions;
		this.stepsPerSecond = pStepsPerSecond;
		this.fixedStep = pFixedStep;
		this.soundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		this.musicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	// run on the update thread: before the next frame's update
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.runnables.add(pRunnable);
	}

	// register an update handler
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	public SoundManager getSoundManager() {
		if (this.soundManager == null) {
			throw new IllegalStateException("To enable the sound manager, check the engine options.");
		}
		return this.soundManager;
	}

	public MusicManager getMusicManager() {
		if (this.musicManager == null) {
			throw new IllegalStateException("To enable the music manager, check the engine options.");
		}
		return this.musicManager;
	}

	public EngineOptions getOptions() {
		return this.options;
	}

	public Scene getScene() {
		return this.scene;
	}

	public void setScene(final Scene pScene) {
		this.scene = pScene;
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.lastTick = SystemClock.uptimeMillis();
			this.handler.postDelayed(this.tick, 1000 / this.stepsPerSecond);
		}
	}

	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this.tick);
	}

	// Releases the audio when the activity is destroyed.
	public void destroy() {
		this.stop();
		if (this.soundManager != null) {
			this.soundManager.releaseAll();
		}
		if (this.musicManager != null) {
			this.musicManager.releaseAll();
		}
	}

	private void tick() {
		final long now = SystemClock.uptimeMillis();
		final float seconds = this.fixedStep ? 1.0f / this.stepsPerSecond : (now - this.lastTick) / 1000.0f;
		this.lastTick = now;
		final ArrayList<Runnable> queued = new ArrayList<Runnable>(this.runnables);
		this.runnables.clear();
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.updateHandlers)) {
			updateHandler.onUpdate(seconds);
		}
		if (this.scene != null) {
			this.scene.onUpdate(seconds);
		}
		if (this.running) {
			this.handler.postDelayed(this.tick, 1000 / this.stepsPerSecond);
		}
	}

}
