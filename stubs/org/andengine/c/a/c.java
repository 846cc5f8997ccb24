// Stand-in for the AndEngine game engine: base of the entity modifiers. It tells its listener when
// it starts (first update) and when it finishes.
package org.andengine.c.a;

import org.andengine.c.c_2;

public abstract class c implements g {

	private final h<c_2> listener;
	private boolean started;
	private boolean finished;

	protected c(final h<c_2> pListener) {
		this.listener = pListener;
	}

	// Advances by up to pSecondsElapsed and returns the seconds used.
	protected abstract float onStep(float pSecondsElapsed, c_2 pItem);

	protected abstract boolean isDone();

	protected abstract void onReset();

	@Override
	public final float onUpdate(final float pSecondsElapsed, final c_2 pItem) {
		if (this.finished) {
			return 0;
		}
		if (!this.started) {
			this.started = true;
			if (this.listener != null) {
				this.listener.b(this, pItem);
			}
		}
		final float used = this.onStep(pSecondsElapsed, pItem);
		if (this.isDone()) {
			this.finished = true;
			if (this.listener != null) {
				this.listener.a(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.finished;
	}

	@Override
	public void reset() {
		this.started = false;
		this.finished = false;
		this.onReset();
	}

}
