// Stand-in for the AndEngine game engine: the delay modifier: it only waits, then tells its
// listener.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class b extends d {

	public b(final float pDuration, final h<c_2> pListener) {
		super(pDuration, 0, 0, pListener, null);
	}

	@Override
	protected void apply(final c_2 pItem, final float pPercentage) {
		// nothing changes while waiting
	}

}
