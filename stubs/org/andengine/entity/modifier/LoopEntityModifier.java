// Stand-in for the AndEngine game engine: the loop modifier; it runs its modifier the given number
// of times (-1: for ever).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

	private final IEntityModifier modifier;
	private final int loopCount;
	private int loop;

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		this(pModifier, pLoopCount, null);
	}

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount, final IEntityModifierListener<IEntity> pListener) {
		super(pListener);
		this.modifier = pModifier;
		this.loopCount = pLoopCount;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (!this.isDone()) {
			final float used = this.modifier.onUpdate(left, pItem);
			left -= used;
			if (!this.modifier.isFinished()) {
				break;
			}
			this.loop++;
			if (!this.isDone()) {
				this.modifier.reset();
			}
			if (left <= 0 || used == 0) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isDone() {
		return this.loopCount >= 0 && this.loop >= this.loopCount;
	}

	@Override
	protected void onReset() {
		this.loop = 0;
		this.modifier.reset();
	}

}
