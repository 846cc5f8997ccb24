// Stand-in for the AndEngine game engine: the move-x modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SingleValueSpanEntityModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEntityModifierListener<IEntity> pListener,
			final IEaseFunction pEase) {
		super(pDuration, pFromX, pToX, pListener, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		pItem.setX(this.value(pPercentage));
	}

}
