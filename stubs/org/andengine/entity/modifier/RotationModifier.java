// Stand-in for the AndEngine game engine: the rotation modifier (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends SingleValueSpanEntityModifier {

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEaseFunction pEase) {
		super(pDuration, pFromRotation, pToRotation, null, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setRotation(this.value(pPercentage));
	}

}
