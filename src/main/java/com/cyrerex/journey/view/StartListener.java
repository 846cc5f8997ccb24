package com.cyrerex.journey.view;

import org.andengine.c.a.h;
import org.andengine.c.a.j;
import org.andengine.c.c_2;
import org.andengine.f.g.e;

/**
 * Passes the untyped a and b callbacks on to onFinish and onStart; pEntity must be a c_2 or the
 * cast throws.
 */
class StartListener implements h {
	
	final StartButton button;
	
	StartListener( final StartButton button ) {
		this.button = button;
	}

	@Override
	public void a(e pPathModifier, Object pEntity) {
		onFinish( pPathModifier, ( c_2 )pEntity );
	}


	@Override
	public void b(e pPathModifier, Object pEntity) {
		onStart( pPathModifier, ( c_2 )pEntity );
	}
	
	public void onStart( final e<c_2> pPathModifier, final c_2 pItem ) {
	}
	
	/**
	 * The j modifier gets satellite.i() as both its second and its fourth argument, with -400
	 * last.
	 */
	public void onFinish( final e<c_2> pPathModifier, final c_2 pItem ) {
		button.main.satellite.a( new j( 1.5f, button.main.satellite.i(), button.main.satellite.j(), button.main.satellite.i(), -400 ));
	}
}
