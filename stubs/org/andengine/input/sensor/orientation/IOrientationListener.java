// Stand-in for the AndEngine game engine: the orientation listener.
package org.andengine.input.sensor.orientation;

public interface IOrientationListener {

	// accuracy changed
	void onOrientationAccuracyChanged(OrientationData pOrientationData);

	// orientation changed
	void onOrientationChanged(OrientationData pOrientationData);

}
