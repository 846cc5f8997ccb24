// Stand-in for the AndEngine game engine: the sound manager. Its SoundPool plays every sound;
// pauseAll() and resumeAll() pause and resume all of them.
package org.andengine.audio.sound;

import android.media.SoundPool;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager<Sound> {

	final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();

	// pause all sounds
	public void pauseAll() {
		this.soundPool.autoPause();
	}

	// resume all sounds
	public void resumeAll() {
		this.soundPool.autoResume();
	}

	@Override
	public void releaseAll() {
		super.releaseAll();
		this.soundPool.release();
	}

}
