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
	final LaunchButton button;
	
	LaunchListener( final LaunchButton button ) {
		this.button = button;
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
		button.main.ufo.a( new j( 1, button.main.ufo.i(), button.main.ufo.j(), -100, button.startY ));
        button.main.ufo.a( new t( 1, button.main.ufo.n(), button.main.ufo.n()/5 ));
	}

}
