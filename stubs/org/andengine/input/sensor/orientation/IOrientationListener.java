// Stand-in for the AndEngine game engine: the orientation listener.
package org.andengine.input.sensor.orientation;

public interface IOrientationListener {

	void onOrientationAccuracyChanged(OrientationData pOrientationData);

	void onOrientationChanged(OrientationData pOrientationData);

}
