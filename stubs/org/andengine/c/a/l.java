// Stand-in for the AndEngine game engine: the move-y modifier.
package org.andengine.c.a;

import org.andengine.entity.IEntity;

public class l extends d {

	public l(final float pDuration, final float pFromY, final float pToY) {
		this(pDuration, pFromY, pToY, null, null);
	}

	public l(final float pDuration, final float pFromY, final float pToY, final h<IEntity> pListener,
			final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromY, pToY, pListener, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		pItem.setY(this.value(pPercentage));
	}

}
