package org.andengine.a;

/**
 * Stand-in for the AndEngine game engine: the audio manager interface (master volume).
 */
public interface d<T extends c_2> {

	// master volume
	float a();

}
