package org.andengine.a;

/**
 * Every operation calls h() first, so any use after g() goes to the subclass's c().
 */
public abstract class a_2 implements c_2 {
	// ===========================================================
	// Fields
	// ===========================================================

	// left volume
	protected float a = 1.0f;
	// right volume
	protected float b = 1.0f;

	// owning manager
	private final d<? extends c_2> c;

	// set once released
	private boolean d;

	// ===========================================================
	// Constructors
	// ===========================================================

	public a_2(final d<? extends c_2> pAudioManager) {
		this.c = pAudioManager;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	protected d<? extends c_2> a() {
		// Guard runs before any access to the owner.
		this.h();

		return this.c;
	}

	protected float b() {
		this.h();

		return this.c.a();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void a(final float pMasterVolume) {
		this.h();
	}

	public void a(final float pLeft, final float pRight) {
		// The channel volumes are stored even when a subclass applies them elsewhere, so later
		// master changes can recompute from them.
		this.h();

		this.a = pLeft;
		this.b = pRight;
	}

	public void d() {
		this.h();
	}

	public void e() {
		this.h();
	}

	@Override
	public void f() {
		this.h();
	}

	public void a(final boolean pLooping) {
		this.h();
	}

	@Override
	public void g() {
		// h() runs before the flag is set, so the first g() passes and a second one reaches c().
		this.h();
		this.d = true;
	}

	// Calls c() once this entity has been released.
	protected void h() {
		if (this.d) {
			this.c();
		}
	}

	protected abstract void c();

}
