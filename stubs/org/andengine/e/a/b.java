// Stand-in for the AndEngine game engine: the base game activity. On create it asks for the engine
// options v() and the engine a(options); resume and pause start and stop the engine's update loop
// through d_() and e_().
package org.andengine.e.a;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class b extends Activity {

	protected Engine y;

	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private SensorEventListener orientationSensorListener;

	// engine options
	public abstract EngineOptions v();

	// engine
	public Engine a(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.v();
		engineOptions.apply(this);
		this.y = this.a(engineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.d_();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.e_();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.y.destroy();
	}

	// resume game: starts the update loop
	public void d_() {
		this.y.start();
	}

	// pause game: stops the update loop
	public void e_() {
		this.y.stop();
	}

	// engine
	public Engine B() {
		return this.y;
	}

	// vertex buffer object manager
	public VertexBufferObjectManager C() {
		return this.vertexBufferObjectManager;
	}

	// texture manager
	public TextureManager D() {
		return this.textureManager;
	}

	// font manager
	public FontManager E() {
		return this.fontManager;
	}

	// enable the orientation sensor; false when the device has none
	public boolean a(final org.andengine.input.sensor.a.h pOrientationListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		this.J();
		final org.andengine.input.sensor.a.a orientationData = new org.andengine.input.sensor.a.a();
		this.orientationSensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				orientationData.set(pEvent.values);
				pOrientationListener.b(orientationData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				pOrientationListener.a(orientationData);
			}
		};
		return sensorManager.registerListener(this.orientationSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	// disable the orientation sensor
	public boolean J() {
		if (this.orientationSensorListener == null) {
			return false;
		}
		((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.orientationSensorListener);
		this.orientationSensorListener = null;
		return true;
	}

}
