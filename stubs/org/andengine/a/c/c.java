// Stand-in for the AndEngine game engine: the sound manager. Its SoundPool plays every sound; d()
// and e() pause and resume all of them.
package org.andengine.a.c;

import android.media.SoundPool;

public class c extends org.andengine.a.b_2<a_2> {

	final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();

	// pause all sounds
	public void d() {
		this.soundPool.autoPause();
	}

	// resume all sounds
	public void e() {
		this.soundPool.autoResume();
	}

	@Override
	public void b() {
		super.b();
		this.soundPool.release();
	}

}
