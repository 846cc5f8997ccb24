package com.cyrerex.journey.view;

import com.cyrerex.journey.GameEngine;

import org.andengine.c.a_2;

/**
 * Invisible touch region sized by MenuScene at four times the left arrow icon.
 */
class LeftArrow extends a_2 {

	final MenuScene owner;
	final GameEngine game;
	
	LeftArrow( final MenuScene menuScene, 
			final float x,
			final float y,
			final float pWidth,
			final float pHeight,
			GameEngine game) {
		super(x, y, pWidth, pHeight );
		this.owner = menuScene;
		this.game = game;
	}
	
	/**
	 * Base class sees the event first; every action then goes to handleLeftTouch and the result is
	 * always true.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pX, float pY) {
		super.a( pSceneTouchEvent, pX, pY );
		owner.handleLeftTouch( pSceneTouchEvent, this.game );
		return true;
	}
}
