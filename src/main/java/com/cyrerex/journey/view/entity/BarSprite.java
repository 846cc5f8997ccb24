package com.cyrerex.journey.view.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BarSprite extends Sprite implements Updatable<com.cyrerex.journey.sprite.Drifter> {

	public BarSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
	}

	@Override
	public void update(final com.cyrerex.journey.sprite.Drifter drifter) {
			// A height of 0 keeps the current size. A new size is applied only when it differs
			// from getHeight().
			if (drifter.getDepth() != 0
					&& getHeight() != drifter.getDepth()) {
				setSize(drifter.getOpacity(), drifter.getDepth());
			}
			setX((float) drifter.getPosX());
			setY(drifter.getPosY());
			// Every update subtracts 0.5 from getRotation(), so the change accumulates.
			setRotation(getRotation() + -0.5F);
		}
}
