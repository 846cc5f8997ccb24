package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.IAudioManager;
import org.andengine.audio.music.exception.MusicReleasedException;

/**
 * Entity backed by one MediaPlayer; after release() the player is null and every call throws.
 */
public class Music extends BaseAudioEntity {
	// ===========================================================
	// Fields
	// ===========================================================

	private MediaPlayer mMediaPlayer;

	// ===========================================================
	// Constructors
	// ===========================================================

	Music(final MusicManager pMediaPlayerAudioManager, final MediaPlayer pMediaPlayer) {
		super(pMediaPlayerAudioManager);
		this.mMediaPlayer = pMediaPlayer;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean isPlaying() {
		this.assertNotReleased();
		return this.mMediaPlayer.isPlaying();
	}

	@Override
	protected IAudioManager getAudioManager() {
		return this.getMusicManager();
	}

	protected MusicManager getMusicManager() {
		return (MusicManager) super.getAudioManager();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void throwOnReleased() {
		// Use after release always throws.
		throw new MusicReleasedException();
	}

	@Override
	public void play() {
		super.play();
		this.mMediaPlayer.start();
	}

	@Override
	public void pause() {
		super.pause();
		this.mMediaPlayer.pause();
	}

	@Override
	public void stop() {
		super.stop();
		this.mMediaPlayer.stop();
	}

	@Override
	public void setLooping(final boolean pLooping) {
		super.setLooping(pLooping);
		this.mMediaPlayer.setLooping(pLooping);
	}

	@Override
	public void setVolume(final float pLeft, final float pRight) {
		super.setVolume(pLeft, pRight);
		// Effective volume is channel times master, e.g. left 0.5 with master 0.8 gives 0.4.
		final float masterVolume = this.getMusicManager().getMasterVolume();
		this.mMediaPlayer.setVolume(pLeft * masterVolume, masterVolume * pRight);
	}

	@Override
	public void onMasterVolumeChanged(final float pMasterVolume) {
		// Ignores the argument and recomputes from the stored channel volumes and the owner's
		// current getMasterVolume().
		this.setVolume(this.mLeftVolume, this.mRightVolume);
	}

	@Override
	public void release() {
		// Checked before release, so a second release() throws instead of touching the null player.
		this.assertNotReleased();
		this.mMediaPlayer.release();
		this.mMediaPlayer = null;

		// Removal happens while the owner may be iterating backward in releaseAll(), which tolerates it.
		this.getMusicManager().remove(this);
		super.release();
	}

}
