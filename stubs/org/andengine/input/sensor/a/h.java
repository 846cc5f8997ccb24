// Stand-in for the AndEngine game engine: the orientation listener.
package org.andengine.input.sensor.a;

public interface h {

	// accuracy changed
	void a(a pOrientationData);

	// orientation changed
	void b(a pOrientationData);

}
