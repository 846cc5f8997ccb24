// Stand-in for the AndEngine game engine: the move-x modifier.
package org.andengine.c.a;

import org.andengine.entity.IEntity;

public class k extends d {

	public k(final float pDuration, final float pFromX, final float pToX, final h<IEntity> pListener,
			final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromX, pToX, pListener, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		pItem.setX(this.value(pPercentage));
	}

}
