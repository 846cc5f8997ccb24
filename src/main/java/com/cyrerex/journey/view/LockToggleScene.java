package com.cyrerex.journey.view;

import org.andengine.c.a_2;

class LockToggleScene extends a_2 {

	final MenuScene owner;
	final Main main;
	
	LockToggleScene( final MenuScene menuScene, final Main main ) {
		this.owner = menuScene;
		this.main = main;
	}
	
	/**
	 * Any touch, whatever its action, goes through super and then calls sleepGame, which hides the
	 * menu and sets MODE_SLEEPING.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pX, float pY) {
		super.a( pSceneTouchEvent, pX, pY );
		owner.sleepGame( this.main.getGameState() );
		return true;
	}
}
