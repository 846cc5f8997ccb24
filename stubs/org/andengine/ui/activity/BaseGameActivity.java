// Stand-in for the AndEngine game engine: the base game activity. On create it asks for the engine
// options onCreateEngineOptions() and the engine onCreateEngine(options); resume and pause start
// and stop the engine's update loop through onResumeGame() and onPauseGame().
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.sensor.orientation.IOrientationListener;
import org.andengine.input.sensor.orientation.OrientationData;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;

	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private SensorEventListener orientationSensorListener;

	public abstract EngineOptions onCreateEngineOptions();

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		engineOptions.apply(this);
		this.mEngine = this.onCreateEngine(engineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.destroy();
	}

	// resume game: starts the update loop
	public void onResumeGame() {
		this.mEngine.start();
	}

	// pause game: stops the update loop
	public void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.vertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.textureManager;
	}

	public FontManager getFontManager() {
		return this.fontManager;
	}

	// enable the orientation sensor; false when the device has none
	public boolean enableOrientationSensor(final IOrientationListener pOrientationListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		this.disableOrientationSensor();
		final OrientationData orientationData = new OrientationData();
		this.orientationSensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				orientationData.set(pEvent.values);
				pOrientationListener.onOrientationChanged(orientationData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				pOrientationListener.onOrientationAccuracyChanged(orientationData);
			}
		};
		return sensorManager.registerListener(this.orientationSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	// disable the orientation sensor
	public boolean disableOrientationSensor() {
		if (this.orientationSensorListener == null) {
			return false;
		}
		((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.orientationSensorListener);
		this.orientationSensorListener = null;
		return true;
	}

}
