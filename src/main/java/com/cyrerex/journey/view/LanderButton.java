package com.cyrerex.journey.view;

import android.view.MotionEvent;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.LandingPhysics;
import com.cyrerex.journey.view.toggle.ConsumingSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class LanderButton extends ConsumingSprite 
{
	final MenuScene owner;
	final LandingPhysics lander;
	final GameEngine game;

	LanderButton(MenuScene owner, int x, int y, ITextureRegion userIcon,
			VertexBufferObjectManager mVertexBufferObjectManager, LandingPhysics pLander, final GameEngine pGs) {
		super(x, y, userIcon, mVertexBufferObjectManager);
		this.owner = owner;
		this.lander = pLander;
		this.game = pGs;
	}
	
	
	/**
	 * UP turns off the LandingPhysics held since construction, DOWN turns on whatever getLanding()
	 * returns now; both match only while the game keeps one instance. While held it counts as both
	 * arrows pressed, so the engine stays on. Hidden, it leaves the touch to what lies below.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		if( ! isVisible() ) {
			return false;
		}
		super.onAreaTouched( event, pX, pY );
		if( MotionEvent.ACTION_UP == event.getAction() ) {
			if( this.lander != null ) {
				this.lander.setEngineOn( false );
			}
			this.game.setLeftPressed( false );
			this.game.setRightPressed( false );
		} else if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			LandingPhysics lp = this.game.getLanding();
			if( lp != null ) {
				lp.setEngineOn( true );
			}
			this.game.setLeftPressed( true );
			this.game.setRightPressed( true );
		}
		return true;
	}
}
