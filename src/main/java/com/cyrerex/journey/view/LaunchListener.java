package com.cyrerex.journey.view;

import org.andengine.c.a.j;
import org.andengine.c.a.n;
import org.andengine.c.a.q;
import org.andengine.c.a.t;
import org.andengine.c.c_2;

/**
 * Only the two-argument b callback acts; the other three callbacks are left empty.
 */
class LaunchListener implements q
{
	final LaunchButton lb;
	
	LaunchListener( final LaunchButton pLb ) {
		this.lb = pLb;
	}
	
	@Override
	public void a(n pPathModifier, c_2 pEntity) {
	}

	@Override
	public void a(n pPathModifier, c_2 pEntity,
			int pWaypointIndex) {
	}

	@Override
	public void b(n pPathModifier, c_2 pEntity,
			int pWaypointIndex) {
	}

	/**
	 * Both modifiers read the ufo values at the moment this runs; the t one gets ufo.n() and one
	 * fifth of it.
	 */
	@Override
	public void b(n pPathModifier, c_2 pEntity) {
		lb.main.ufo.a( new j( 1, lb.main.ufo.i(), lb.main.ufo.j(), -100, lb.count ));
        lb.main.ufo.a( new t( 1, lb.main.ufo.n(), lb.main.ufo.n()/5 ));
	}

}
