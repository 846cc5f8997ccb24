package org.andengine.audio;

/**
 * Every operation calls assertNotReleased() first, so any use after release() goes to the subclass's
 * throwOnReleased().
 */
public abstract class BaseAudioEntity implements IAudioEntity {
	// ===========================================================
	// Fields
	// ===========================================================

	// left volume
	protected float mLeftVolume = 1.0f;
	// right volume
	protected float mRightVolume = 1.0f;

	// owning manager
	private final IAudioManager<? extends IAudioEntity> mAudioManager;

	// set once released
	private boolean mReleased;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BaseAudioEntity(final IAudioManager<? extends IAudioEntity> pAudioManager) {
		this.mAudioManager = pAudioManager;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	protected IAudioManager<? extends IAudioEntity> getAudioManager() {
		// Guard runs before any access to the owner.
		this.assertNotReleased();

		return this.mAudioManager;
	}

	protected float getMasterVolume() {
		this.assertNotReleased();

		return this.mAudioManager.getMasterVolume();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onMasterVolumeChanged(final float pMasterVolume) {
		this.assertNotReleased();
	}

	public void setVolume(final float pLeft, final float pRight) {
		// The channel volumes are stored even when a subclass applies them elsewhere, so later
		// master changes can recompute from them.
		this.assertNotReleased();

		this.mLeftVolume = pLeft;
		this.mRightVolume = pRight;
	}

	public void play() {
		this.assertNotReleased();
	}

	public void pause() {
		this.assertNotReleased();
	}

	@Override
	public void stop() {
		this.assertNotReleased();
	}

	public void setLooping(final boolean pLooping) {
		this.assertNotReleased();
	}

	@Override
	public void release() {
		// assertNotReleased() runs before the flag is set, so the first release() passes and a second
		// one reaches throwOnReleased().
		this.assertNotReleased();
		this.mReleased = true;
	}

	// Calls throwOnReleased() once this entity has been released.
	protected void assertNotReleased() {
		if (this.mReleased) {
			this.throwOnReleased();
		}
	}

	protected abstract void throwOnReleased();

}
