package org.andengine.input.sensor.a;

/**
 * Stand-in for the AndEngine game engine: the orientation listener.
 */
public interface h {

	// accuracy changed
	void a(a pOrientationData);

	// orientation changed
	void b(a pOrientationData);

}
