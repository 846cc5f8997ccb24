package com.cyrerex.journey.view.toggle;

import android.content.Context;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * On true, this gets onScale and altSprite gets 0. On false, altSprite gets offScale and this gets
 * 0.
 */
public class DualToggle extends PreferenceToggle {

	Sprite altSprite;

	public DualToggle(float pX, float pY, 
			ITextureRegion pTextureRegion,
			ITextureRegion altTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Context context, String name) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager,
				context, name);

		altSprite = new Sprite(0, 0, altTextureRegion,
				pVertexBufferObjectManager);
		altSprite.setAnchorCenter(0, 0);
		attachChild(altSprite);
		applyScale(state.getValue());
	}

	@Override
	protected void applyScale(boolean applyDown) {
		Entity highlight = 
				applyDown? this : altSprite;
		Entity dim = 
				applyDown?  altSprite : this;
		// The null checks are needed because the superclass constructor calls applyScale before
		// altSprite is assigned.
		if (highlight != null) {
			highlight.setAlpha(applyDown? onScale : offScale);
		}
		if (dim != null) {
			dim.setAlpha(0);
		}
	}
}
