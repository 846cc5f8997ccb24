package com.cyrerex.journey.view;

import com.cyrerex.journey.GameEngine;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Invisible touch region sized by MenuScene at four times the right arrow icon.
 */
class RightArrow extends Entity {

	final MenuScene owner;
	final GameEngine game;
	
	RightArrow( final MenuScene pMmenuScene, 
			final float x,
			final float y,
			final float pWidth,
			final float pHeight,
			GameEngine pGame) {
		super(x, y, pWidth, pHeight );
		this.owner = pMmenuScene;
		this.game = pGame;
	}
	
	/**
	 * Base class sees the event first; every action then goes to handleRightTouch and the result
	 * is always true.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
		super.onAreaTouched( pSceneTouchEvent, pX, pY );
		owner.handleRightTouch( pSceneTouchEvent, this.game );
		return true;
	}
}
