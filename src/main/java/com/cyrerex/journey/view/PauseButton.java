package com.cyrerex.journey.view;

import android.view.MotionEvent;

import com.cyrerex.journey.view.toggle.ConsumingSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class PauseButton extends ConsumingSprite {

	final MenuScene owner;
	final Main main;

	PauseButton(MenuScene owner, int x, int y, b icon,
			e mVertexBufferObjectManager, Main main) {
		super(x, y, icon, mVertexBufferObjectManager);
		this.owner = owner;
		this.main = main;
	}
	
	/**
	 * Acts on UP only, so pausing happens on release; the menu is shown and the mode becomes
	 * MODE_SLEEPING.
	 */
	@Override
	public boolean a(a_2 event, float pX, float pY) {
		super.a( event, pX, pY );
		if( MotionEvent.ACTION_UP == event.e() ) {
			owner.pauseGame( this.main.getGameState() );
		}
		return true;
	}
}
