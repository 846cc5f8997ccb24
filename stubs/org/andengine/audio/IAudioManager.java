// Stand-in for the AndEngine game engine: the audio manager interface (master volume).
package org.andengine.audio;

public interface IAudioManager<T extends IAudioEntity> {

	float getMasterVolume();

}
