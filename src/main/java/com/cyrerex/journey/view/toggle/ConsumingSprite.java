/*
 * Sprite that returns true from every touch on its area. Each touch counts as handled while the
 * sprite itself does nothing with it.
 */
package com.cyrerex.journey.view.toggle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ConsumingSprite extends Sprite {

	float pressScale = 2.2F;
	
	public ConsumingSprite(int pX, int pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return true;
	}
	

}
