// Stand-in for the AndEngine game engine: the scale modifier.
package org.andengine.c.a;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class t extends d {

	public t(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public t(final float pDuration, final float pFromScale, final float pToScale, final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromScale, pToScale, null, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setScale(this.value(pPercentage));
	}

}
