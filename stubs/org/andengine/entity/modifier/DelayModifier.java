// Stand-in for the AndEngine game engine: the delay modifier: it only waits, then tells its
// listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends SingleValueSpanEntityModifier {

	public DelayModifier(final float pDuration, final IEntityModifierListener<IEntity> pListener) {
		super(pDuration, 0, 0, pListener, null);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		// nothing changes while waiting
	}

}
