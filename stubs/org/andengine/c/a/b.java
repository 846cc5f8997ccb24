// Stand-in for the AndEngine game engine: the delay modifier: it only waits, then tells its
// listener.
package org.andengine.c.a;

import org.andengine.entity.IEntity;

public class b extends d {

	public b(final float pDuration, final h<IEntity> pListener) {
		super(pDuration, 0, 0, pListener, null);
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		// nothing changes while waiting
	}

}
