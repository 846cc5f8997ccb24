// Stand-in for the AndEngine game engine: base of the entity modifiers. It tells its listener when
// it starts (first update) and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	private final IEntityModifierListener<IEntity> listener;
	private boolean started;
	private boolean finished;

	protected EntityModifier(final IEntityModifierListener<IEntity> pListener) {
		this.listener = pListener;
	}

	// Advances by up to pSecondsElapsed and returns the seconds used.
	protected abstract float onStep(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isDone();

	protected abstract void onReset();

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.finished) {
			return 0;
		}
		if (!this.started) {
			this.started = true;
			if (this.listener != null) {
				this.listener.onModifierStarted(this, pItem);
			}
		}
		final float used = this.onStep(pSecondsElapsed, pItem);
		if (this.isDone()) {
			this.finished = true;
			if (this.listener != null) {
				this.listener.onModifierFinished(this, pItem);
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
