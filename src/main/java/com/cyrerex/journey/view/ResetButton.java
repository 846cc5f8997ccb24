package com.cyrerex.journey.view;

import com.cyrerex.journey.view.entity.BarSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button whose touch only reaches main.popSound, and only when that field is set.
 */
class ResetButton extends BarSprite {

	final Main main;
	
	ResetButton( final Main com,
			  final float x,
			  final float y,
			  ITextureRegion pTextureRegion,
			  final VertexBufferObjectManager pVertexBufferObjectManager ) {
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		this.main = com;
	}


	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		// A null popSound is skipped, and the touch still returns true.
		if( event.isActionUp() && this.main.popSound != null ) {
			this.main.popSound.play();
		}
		return true;
	}
}
