// Stand-in for the AndEngine game engine: a sound loaded into the sound manager's SoundPool; play()
// plays it at channel volume times master volume.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {

	private final SoundManager manager;
	private final int soundID;
	// stream of the last play, 0 before
	private int streamID;
	private int loopCount;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		super(pSoundManager);
		this.manager = pSoundManager;
		this.soundID = pSoundID;
	}

	@Override
	protected void throwOnReleased() {
		throw new IllegalStateException("This sound was already released.");
	}

	@Override
	public void play() {
		super.play();
		final float master = this.getMasterVolume();
		this.streamID = this.manager.soundPool.play(this.soundID, this.mLeftVolume * master, this.mRightVolume * master, 1, this.loopCount, 1.0f);
	}

	@Override
	public void pause() {
		super.pause();
		this.manager.soundPool.pause(this.streamID);
	}

	@Override
	public void stop() {
		super.stop();
		this.manager.soundPool.stop(this.streamID);
	}

	@Override
	public void setLooping(final boolean pLooping) {
		super.setLooping(pLooping);
		this.loopCount = pLooping ? -1 : 0;
	}

	@Override
	public void setVolume(final float pLeft, final float pRight) {
		super.setVolume(pLeft, pRight);
		final float master = this.getMasterVolume();
		this.manager.soundPool.setVolume(this.streamID, pLeft * master, pRight * master);
	}

	@Override
	public void onMasterVolumeChanged(final float pMasterVolume) {
		this.setVolume(this.mLeftVolume, this.mRightVolume);
	}

	@Override
	public void release() {
		this.assertNotReleased();
		this.manager.soundPool.unload(this.soundID);
		this.manager.remove(this);
		super.release();
	}

}
