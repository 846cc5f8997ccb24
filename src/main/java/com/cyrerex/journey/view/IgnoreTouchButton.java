package com.cyrerex.journey.view;

import com.cyrerex.journey.view.entity.ParticleSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touch handler returns true for every event whatever its action, so this sprite never lets a
 * touch go unanswered.
 */
class IgnoreTouchButton extends ParticleSprite {

	final Main main;
	
	IgnoreTouchButton( final Main com,
					  final float x,
					  final float y,
					  ITextureRegion pTextureRegion,
					  ITextureRegion flashTexture,
					  final VertexBufferObjectManager pVertexBufferObjectManager) {
	        super(x, y, pTextureRegion, flashTexture, pVertexBufferObjectManager);
	        this.main = com;
	}


	/**
	 * The action is read but changes nothing; the result is always true.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		if( event.getAction() == 2 )
		{
		}
		return true;
	}
}
