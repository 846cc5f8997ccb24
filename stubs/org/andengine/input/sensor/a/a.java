// Stand-in for the AndEngine game engine: the orientation data, taken from the accelerometer.
package org.andengine.input.sensor.a;

public class a {

	private float roll;

	// roll in degrees: the sideways tilt, 0 when the device lies flat
	public float a() {
		return this.roll;
	}

	public void set(final float[] pAccelerometerValues) {
		this.roll = (float) Math.toDegrees(Math.atan2(pAccelerometerValues[1], pAccelerometerValues[2]));
	}

}
