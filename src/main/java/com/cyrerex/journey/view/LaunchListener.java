package com.cyrerex.journey.view;

import org.andengine.c.a.j;
import org.andengine.c.a.n;
import org.andengine.c.a.q;
import org.andengine.c.a.t;
import org.andengine.entity.IEntity;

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
	public void a(n pPathModifier, IEntity pEntity) {
	}

	@Override
	public void a(n pPathModifier, IEntity pEntity,
			int pWaypointIndex) {
	}

	@Override
	public void b(n pPathModifier, IEntity pEntity,
			int pWaypointIndex) {
	}

	/**
	 * Both modifiers read the ufo values at the moment this runs; the t one gets ufo.n() and one
	 * fifth of it.
	 */
	@Override
	public void b(n pPathModifier, IEntity pEntity) {
		lb.main.ufo.registerEntityModifier( new j( 1, lb.main.ufo.getX(), lb.main.ufo.getY(), -100, lb.count ));
        lb.main.ufo.registerEntityModifier( new t( 1, lb.main.ufo.getScaleX(), lb.main.ufo.getScaleX()/5 ));
	}

}
