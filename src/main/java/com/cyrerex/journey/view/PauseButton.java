package com.cyrerex.journey.view;

import android.view.MotionEvent;

import com.cyrerex.journey.view.toggle.ConsumingSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PauseButton extends ConsumingSprite {

	final MenuScene owner;
	final Main main;

	PauseButton(MenuScene owner, int x, int y, ITextureRegion userIcon,
			VertexBufferObjectManager mVertexBufferObjectManager, Main pCom) {
		super(x, y, userIcon, mVertexBufferObjectManager);
		this.owner = owner;
		this.main = pCom;
	}
	
	/**
	 * Acts on UP only, so pausing happens on release; the menu is shown and the mode becomes
	 * MODE_SLEEPING.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		super.onAreaTouched( event, pX, pY );
		if( MotionEvent.ACTION_UP == event.getAction() ) {
			owner.pauseGame( this.main.getGameState() );
		}
		return true;
	}
}
