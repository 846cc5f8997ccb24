// Stand-in for the AndEngine game engine: the sequence modifier; its modifiers run one after
// another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		super(null);
		this.modifiers = pModifiers;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (!this.isDone()) {
			left -= this.modifiers[this.current].onUpdate(left, pItem);
			if (!this.modifiers[this.current].isFinished()) {
				break;
			}
			this.current++;
			if (left <= 0) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isDone() {
		return this.current >= this.modifiers.length;
	}

	@Override
	protected void onReset() {
		this.current = 0;
		for (final IEntityModifier modifier : this.modifiers) {
			modifier.reset();
		}
	}

}
