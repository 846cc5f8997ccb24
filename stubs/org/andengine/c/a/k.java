// Stand-in for the AndEngine game engine: the move-x modifier.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class k extends d {

	public k(final float pDuration, final float pFromX, final float pToX, final h<c_2> pListener,
			final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromX, pToX, pListener, pEase);
	}

	@Override
	protected void apply(final c_2 pItem, final float pPercentage) {
		pItem.b(this.value(pPercentage));
	}

}
