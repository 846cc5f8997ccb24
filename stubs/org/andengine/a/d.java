// Stand-in for the AndEngine game engine: the audio manager interface (master volume).
package org.andengine.a;

public interface d<T extends c_2> {

	// master volume
	float a();

}
