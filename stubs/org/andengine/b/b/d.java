// Stand-in for the AndEngine game engine: an update handler, called once per engine frame.
package org.andengine.b.b;

public interface d {

	// one frame passed
	void a_(float pSecondsElapsed);

	// reset
	void f_();

}
