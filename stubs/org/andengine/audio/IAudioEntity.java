// Stand-in for the AndEngine game engine: the audio entity interface (sound or music) that an audio
// manager holds.
package org.andengine.audio;

public interface IAudioEntity {

	// master volume changed
	void onMasterVolumeChanged(float pMasterVolume);

	// stop
	void stop();

	// release
	void release();

}
