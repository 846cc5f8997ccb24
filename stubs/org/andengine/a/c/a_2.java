// Stand-in for the AndEngine game engine: a sound loaded into the sound manager's SoundPool; d()
// plays it at channel volume times master volume.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.a_2 {

	private final c manager;
	private final int soundID;
	// stream of the last play, 0 before
	private int streamID;
	private int loopCount;

	a_2(final c pSoundManager, final int pSoundID) {
		super(pSoundManager);
		this.manager = pSoundManager;
		this.soundID = pSoundID;
	}

	@Override
	protected void c() {
		throw new IllegalStateException("This sound was already released.");
	}

	@Override
	public void d() {
		super.d();
		final float master = this.b();
		this.streamID = this.manager.soundPool.play(this.soundID, this.a * master, this.b * master, 1, this.loopCount, 1.0f);
	}

	@Override
	public void e() {
		super.e();
		this.manager.soundPool.pause(this.streamID);
	}

	@Override
	public void f() {
		super.f();
		this.manager.soundPool.stop(this.streamID);
	}

	@Override
	public void a(final boolean pLooping) {
		super.a(pLooping);
		this.loopCount = pLooping ? -1 : 0;
	}

	@Override
	public void a(final float pLeft, final float pRight) {
		super.a(pLeft, pRight);
		final float master = this.b();
		this.manager.soundPool.setVolume(this.streamID, pLeft * master, pRight * master);
	}

	@Override
	public void a(final float pMasterVolume) {
		this.a(this.a, this.b);
	}

	@Override
	public void g() {
		this.h();
		this.manager.soundPool.unload(this.soundID);
		this.manager.b(this);
		super.g();
	}

}
