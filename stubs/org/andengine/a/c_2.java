// Stand-in for the AndEngine game engine: the audio entity interface (sound or music) that an audio
// manager holds.
package org.andengine.a;

public interface c_2 {

	// master volume changed
	void a(float pMasterVolume);

	// stop
	void f();

	// release
	void g();

}
