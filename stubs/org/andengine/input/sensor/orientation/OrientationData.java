// Stand-in for the AndEngine game engine: the orientation data, taken from the accelerometer.
package org.andengine.input.sensor.orientation;

public class OrientationData {

	private float roll;

	// roll in degrees: the sideways tilt, 0 when the device lies flat
	public float getRoll() {
		return this.roll;
	}

	public void set(final float[] pAccelerometerValues) {
		this.roll = (float) Math.toDegrees(Math.atan2(pAccelerometerValues[1], pAccelerometerValues[2]));
	}

}
