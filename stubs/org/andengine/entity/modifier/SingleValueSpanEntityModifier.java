// Stand-in for the AndEngine game engine: base of the modifiers that run a value from one end to
// the other over a duration, shaped by an ease function (linear without one).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	protected final float duration;
	protected final float from;
	protected final float to;
	private final IEaseFunction ease;
	protected float elapsed;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener<IEntity> pListener,
			final IEaseFunction pEase) {
		super(pListener);
		this.duration = pDuration;
		this.from = pFrom;
		this.to = pTo;
		this.ease = pEase;
	}

	// Sets the item for the eased progress pPercentage.
	protected abstract void apply(IEntity pItem, float pPercentage);

	protected float value(final float pPercentage) {
		return this.from + (this.to - this.from) * pPercentage;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.max(0, Math.min(pSecondsElapsed, this.duration - this.elapsed));
		this.elapsed += used;
		final float percentage;
		if (this.duration <= 0 || this.elapsed >= this.duration) {
			percentage = 1;
		} else if (this.ease == null) {
			percentage = this.elapsed / this.duration;
		} else {
			percentage = this.ease.getPercentage(this.elapsed, this.duration);
		}
		this.apply(pItem, percentage);
		return used;
	}

	@Override
	protected boolean isDone() {
		return this.elapsed >= this.duration;
	}

	@Override
	protected void onReset() {
		this.elapsed = 0;
	}

}
