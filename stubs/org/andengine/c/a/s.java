// Stand-in for the AndEngine game engine: the rotation modifier (degrees).
package org.andengine.c.a;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class s extends d {

	public s(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public s(final float pDuration, final float pFromRotation, final float pToRotation, final org.andengine.f.g.a.e pEase) {
		super(pDuration, pFromRotation, pToRotation, null, pEase);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setRotation(this.value(pPercentage));
	}

}
