// Stand-in for the AndEngine game engine: the move-y modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		this(pDuration, pFromY, pToY, null, null);
	}

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEntityModifierListener<IEntity> pListener,
			final IEaseFunction pEase) {
		super(pDuration, pFromY, pToY, pListener, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		pItem.setY(this.value(pPercentage));
	}

}
