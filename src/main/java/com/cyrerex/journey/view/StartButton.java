package com.cyrerex.journey.view;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that queues two modifiers on main.satellite, the second carrying a StartListener.
 */
class StartButton extends Sprite {

	final Main main;
	
	StartButton( final Main com,
						  final float x,
						  final float y,
						  ITextureRegion pTextureRegion,
						  final VertexBufferObjectManager pVertexBufferObjectManager ) {
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		this.main = com;
	}


	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		if( ! event.isActionUp() ) {
			return true;
		}
		// clearEntityModifiers() is called before the new modifiers are added to satellite.
		this.main.setState( SoundEffect.POP );	
		
		this.main.satellite.clearEntityModifiers();
		this.main.satellite.registerEntityModifier( new RotationModifier( 2.2f, 0, 180 ));
		// 7/10f is 0.7 in float; written as 7/10 it would be integer 0.
		this.main.satellite.registerEntityModifier( new DelayModifier( 7/10f, new StartListener( this )));
		return true;
	}
}
