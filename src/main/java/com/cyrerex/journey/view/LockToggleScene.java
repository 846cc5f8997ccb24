package com.cyrerex.journey.view;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

class LockToggleScene extends Entity {

	final MenuScene owner;
	final Main main;
	
	LockToggleScene( final MenuScene pMmenuScene, final Main pCom ) {
		this.owner = pMmenuScene;
		this.main = pCom;
	}
	
	/**
	 * Any touch, whatever its action, goes through super and then calls sleepGame, which hides the
	 * menu and sets MODE_SLEEPING.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
		super.onAreaTouched( pSceneTouchEvent, pX, pY );
		owner.sleepGame( this.main.getGameState() );
		return true;
	}
}
