package com.cyrerex.journey.view.toggle;

import android.content.Context;

import org.andengine.c.a_2;

/**
 * On true, this gets onAlpha and altSprite gets 0. On false, altSprite gets offAlpha and this gets
 * 0.
 */
public class DualToggle extends PreferenceToggle {

	org.andengine.c.f.e altSprite;

	public DualToggle(float pX, float pY, 
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.c.c.b altTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			Context context, String name) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager,
				context, name);

		altSprite = new org.andengine.c.f.e(0, 0, altTextureRegion,
				pVertexBufferObjectManager);
		altSprite.i(0, 0);
		c(altSprite);
		applyAlpha(state.getValue());
	}

	@Override
	protected void applyAlpha(boolean on) {
		a_2 highlight = 
				on? this : altSprite;
		a_2 dim = 
				on?  altSprite : this;
		// The null checks are needed because the superclass constructor calls applyAlpha before
		// altSprite is assigned.
		if (highlight != null) {
			highlight.j(on? onAlpha : offAlpha);
		}
		if (dim != null) {
			dim.j(0);
		}
	}
}
