package org.andengine.a.b;

import android.media.MediaPlayer;

import org.andengine.a.d;

/**
 * Entity backed by one MediaPlayer; after g() the player is null and every call throws.
 */
public class a_2 extends org.andengine.a.a_2 {
	// ===========================================================
	// Fields
	// ===========================================================

	private MediaPlayer c;

	// ===========================================================
	// Constructors
	// ===========================================================

	a_2(final c pMediaPlayerAudioManager, final MediaPlayer pMediaPlayer) {
		super(pMediaPlayerAudioManager);
		this.c = pMediaPlayer;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean i() {
		this.h();
		return this.c.isPlaying();
	}

	@Override
	protected d a() {
		return this.j();
	}

	protected c j() {
		return (c) super.a();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void c() {
		// Use after release always throws.
		throw new org.andengine.a.b.a.b();
	}

	@Override
	public void d() {
		super.d();
		this.c.start();
	}

	@Override
	public void e() {
		super.e();
		this.c.pause();
	}

	@Override
	public void f() {
		super.f();
		this.c.stop();
	}

	@Override
	public void a(final boolean pLooping) {
		super.a(pLooping);
		this.c.setLooping(pLooping);
	}

	@Override
	public void a(final float pLeft, final float pRight) {
		super.a(pLeft, pRight);
		// Effective volume is channel times master, e.g. left 0.5 with master 0.8 gives 0.4.
		final float masterVolume = this.j().a();
		this.c.setVolume(pLeft * masterVolume, masterVolume * pRight);
	}

	@Override
	public void a(final float pMasterVolume) {
		// Ignores the argument and recomputes from the stored channel volumes and the owner's
		// current a().
		this.a(this.a, this.b);
	}

	@Override
	public void g() {
		// Checked before release, so a second g() throws instead of touching the null player.
		this.h();
		this.c.release();
		this.c = null;

		// Removal happens while the owner may be iterating backward in b(), which tolerates it.
		this.j().b(this);
		super.g();
	}

}
