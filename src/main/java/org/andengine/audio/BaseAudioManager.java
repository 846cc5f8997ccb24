/*
 * Keeps the registered audio entities and a master volume. setMasterVolume stores the value and
 * passes it to every registered entity, and releaseAll stops and then releases each of them. add
 * does not check for duplicates, so an entity added twice is notified and released twice. remove
 * drops only the first occurrence and reports whether one was found.
 */
package org.andengine.audio;

import java.util.ArrayList;

public abstract class BaseAudioManager<T extends IAudioEntity> implements IAudioManager<T> {
	// ===========================================================
	// Fields
	// ===========================================================

	protected final ArrayList<T> mAudioEntities = new ArrayList<T>();

	// master volume
	protected float mMasterVolume = 1.0f;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;

		final ArrayList<T> audios = this.mAudioEntities;
		// Iterates backward because an entity may remove itself from this list in release(), which would
		// skip elements going forward.
		for (int i = audios.size() - 1; i >= 0; i--) {
			final T audio = audios.get(i);
			audio.onMasterVolumeChanged(pMasterVolume);
		}
	}

	public void add(final T pAudioEntity) {
		this.mAudioEntities.add(pAudioEntity);
	}

	public boolean remove(final T pAudioEntity) {
		return this.mAudioEntities.remove(pAudioEntity);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void releaseAll() {
		final ArrayList<T> audios = this.mAudioEntities;
		// Walks from the end, so an entity that removes itself from the list during stop or
		// release does not make the loop skip the next one.
		for (int i = audios.size() - 1; i >= 0; i--) {
			final T audio = audios.get(i);
			audio.stop();
			audio.release();
		}
	}

}
