// Stand-in for the AndEngine game engine: the alpha modifier.
package org.andengine.c.a;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class a extends d {

	public a(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public a(final float pDuration, final float pFromAlpha, final float pToAlpha, final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromAlpha, pToAlpha, null, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setAlpha(this.value(pPercentage));
	}

}
