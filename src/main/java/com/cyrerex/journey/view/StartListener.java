package com.cyrerex.journey.view;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.IModifier;

/**
 * Passes the untyped onModifierFinished and onModifierStarted callbacks on to onFinish and
 * onStart; pEntity must be an IEntity or the cast throws.
 */
class StartListener implements IEntityModifierListener {
	
	final StartButton sb;
	
	StartListener( final StartButton pSb ) {
		this.sb = pSb;
	}

	@Override
	public void onModifierFinished(IModifier pPathModifier, Object pEntity) {
		onFinish( pPathModifier, ( IEntity )pEntity );
	}


	@Override
	public void onModifierStarted(IModifier pPathModifier, Object pEntity) {
		onStart( pPathModifier, ( IEntity )pEntity );
	}
	
	public void onStart( final IModifier<IEntity> pPathModifier, final IEntity pItem ) {
	}
	
	/**
	 * The MoveModifier gets satellite.getX() as both its second and its fourth argument, with -400
	 * last.
	 */
	public void onFinish( final IModifier<IEntity> pPathModifier, final IEntity pItem ) {
		new Random();
		sb.main.satellite.registerEntityModifier( new MoveModifier( 1.5f, sb.main.satellite.getX(), sb.main.satellite.getY(), sb.main.satellite.getX(), -400 ));
	}
}
