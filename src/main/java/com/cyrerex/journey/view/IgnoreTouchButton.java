package com.cyrerex.journey.view;

import android.view.MotionEvent;

import com.cyrerex.journey.view.entity.ParticleSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

/**
 * Touch handler returns true for every event whatever its action, so this sprite never lets a
 * touch go unanswered.
 */
class IgnoreTouchButton extends ParticleSprite {

	final Main main;
	
	IgnoreTouchButton( final Main main,
					  final float x,
					  final float y,
					  b pTextureRegion,
					  b flashTexture,
					  final e pVertexBufferObjectManager) {
	        super(x, y, pTextureRegion, flashTexture, pVertexBufferObjectManager);
	        this.main = main;
	}


	/**
	 * The action is read but changes nothing; the result is always true.
	 */
	@Override
	public boolean a(a_2 event, float pX, float pY) {
		if( event.e() == MotionEvent.ACTION_MOVE )
		{
		}
		return true;
	}
}
