package org.andengine.a;

import java.util.ArrayList;

/**
 * Holds entities and applies master volume and release across all of them. Adding does not check
 * for duplicates.
 */
public abstract class b_2<T extends c_2> implements d<T> {
	// ===========================================================
	// Fields
	// ===========================================================

	protected final ArrayList<T> a = new ArrayList<T>();

	// master volume
	protected float b = 1.0f;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public float a() {
		return this.b;
	}

	public void a(final float pMasterVolume) {
		this.b = pMasterVolume;

		final ArrayList<T> audios = this.a;
		// Iterates backward because an entity may remove itself from this list in g(), which would
		// skip elements going forward.
		for (int i = audios.size() - 1; i >= 0; i--) {
			final T audio = audios.get(i);
			audio.a(pMasterVolume);
		}
	}

	public void a(final T pAudioEntity) {
		this.a.add(pAudioEntity);
	}

	public boolean b(final T pAudioEntity) {
		// Removes the first match; false when the entity was not held.
		return this.a.remove(pAudioEntity);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void b() {
		final ArrayList<T> audios = this.a;
		for (int i = audios.size() - 1; i >= 0; i--) {
			final T audio = audios.get(i);
			// Stops before releasing each entity.
			audio.f();
			audio.g();
		}
	}

}
