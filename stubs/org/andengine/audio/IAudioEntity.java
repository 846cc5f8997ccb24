// Stand-in for the AndEngine game engine: the audio entity interface (sound or music) that an audio
// manager holds.
package org.andengine.audio;

public interface IAudioEntity {

	void onMasterVolumeChanged(float pMasterVolume);

	void stop();

	void release();

}
