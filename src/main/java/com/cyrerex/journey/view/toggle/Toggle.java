package com.cyrerex.journey.view.toggle;

import org.andengine.input.a.a_2;

/**
 * A sprite with an ON/OFF state that reacts to touch and reports through an optional
 * StateListener.
 */
public class Toggle extends org.andengine.c.f.e {

	/**
	 * This must be set before the first touch, since flip reads it.
	 */
	protected ToggleState state;
	private StateListener listener;
	
	float onAlpha = 1;
	float offAlpha = 0.5f;


	public Toggle(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * true passes onAlpha (1) to j, and false passes offAlpha (0.5).
	 */
	protected void applyAlpha(boolean on) {
		j(on? onAlpha  : offAlpha);
	}

	/**
	 * Switches the state and applies it.
	 */
	protected void flip() {
		state = state.getValue() ? ToggleState.OFF : ToggleState.ON;
		applyAlpha(state.getValue());
	}
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only events whose g() is true flip. Every event is still answered with true.
		if (pSceneTouchEvent.g()) {
			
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
