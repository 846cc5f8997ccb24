// Stand-in for the AndEngine game engine: the parallel modifier; its modifiers run together until
// all have finished.
package org.andengine.c.a;

import org.andengine.entity.IEntity;

public class m extends c {

	private final g[] modifiers;

	public m(final g... pModifiers) {
		super(null);
		this.modifiers = pModifiers;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		for (final g modifier : this.modifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (final g modifier : this.modifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onReset() {
		for (final g modifier : this.modifiers) {
			modifier.reset();
		}
	}

}
