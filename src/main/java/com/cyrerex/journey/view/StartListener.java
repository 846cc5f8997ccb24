package com.cyrerex.journey.view;

import java.util.Random;

import org.andengine.c.a.h;
import org.andengine.c.a.j;
import org.andengine.entity.IEntity;
import org.andengine.f.g.e;

/**
 * Passes the untyped a and b callbacks on to onFinish and onStart; pEntity must be an IEntity or
 * the cast throws.
 */
class StartListener implements h {
	
	final StartButton sb;
	
	StartListener( final StartButton pSb ) {
		this.sb = pSb;
	}

	@Override
	public void a(e pPathModifier, Object pEntity) {
		onFinish( pPathModifier, ( IEntity )pEntity );
	}


	@Override
	public void b(e pPathModifier, Object pEntity) {
		onStart( pPathModifier, ( IEntity )pEntity );
	}
	
	public void onStart( final e<IEntity> pPathModifier, final IEntity pItem ) {
	}
	
	/**
	 * The j modifier gets satellite.getX() as both its second and its fourth argument, with -400
	 * last.
	 */
	public void onFinish( final e<IEntity> pPathModifier, final IEntity pItem ) {
		new Random();
		sb.main.satellite.registerEntityModifier( new j( 1.5f, sb.main.satellite.getX(), sb.main.satellite.getY(), sb.main.satellite.getX(), -400 ));
	}
}
