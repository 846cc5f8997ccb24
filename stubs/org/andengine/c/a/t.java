// Stand-in for the AndEngine game engine: the scale modifier.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class t extends d {

	public t(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public t(final float pDuration, final float pFromScale, final float pToScale, final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromScale, pToScale, null, pEase);
	}

	@Override
	protected void apply(final c_2 pItem, final float pPercentage) {
		((org.andengine.c.a_2) pItem).g(this.value(pPercentage));
	}

}
