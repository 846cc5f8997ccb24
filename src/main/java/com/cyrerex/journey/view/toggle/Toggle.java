package com.cyrerex.journey.view.toggle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite with an ON/OFF state that reacts to touch and reports through an optional
 * StateListener.
 */
public class Toggle extends Sprite {

	/**
	 * This must be set before the first touch, since flip reads it.
	 */
	protected ToggleState state;
	private StateListener listener;
	
	float onScale = 1;
	float offScale = 0.5f;


	public Toggle(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * true passes onScale (1) to setAlpha, and false passes offScale (0.5).
	 */
	protected void applyScale(boolean applyDown) {
		setAlpha(applyDown? onScale  : offScale);
	}

	/**
	 * Switches the state and applies it.
	 */
	protected void flip() {
		state = state.getValue() ? ToggleState.OFF : ToggleState.ON;
		applyScale(state.getValue());
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only events whose isActionUp() is true flip. Every event is still answered with true.
		if (pSceneTouchEvent.isActionUp()) {
			
			flip();
			
			if (listener != null) {
				listener.onStateChanged(state.getValue());
			}
		}
		return true;		
	}

	public void setListener(StateListener listener) {
		this.listener = listener;
	}
}
