// Stand-in for the AndEngine game engine: the alpha modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends SingleValueSpanEntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEaseFunction pEase) {
		super(pDuration, pFromAlpha, pToAlpha, null, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setAlpha(this.value(pPercentage));
	}

}
