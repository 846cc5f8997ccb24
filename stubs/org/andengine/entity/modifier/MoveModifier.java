// Stand-in for the AndEngine game engine: the move modifier, from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends SingleValueSpanEntityModifier {

	private final float fromY;
	private final float toY;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		this(pDuration, pFromX, pFromY, pToX, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY,
			final IEaseFunction pEase) {
		super(pDuration, pFromX, pToX, null, pEase);
		this.fromY = pFromY;
		this.toY = pToY;
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		pItem.setX(this.value(pPercentage));
		pItem.setY(this.fromY + (this.toY - this.fromY) * pPercentage);
	}

}
