package com.cyrerex.journey.view.entity;

public class BarSprite extends org.andengine.c.f.e implements Updatable<com.cyrerex.journey.sprite.Drifter> {

	public BarSprite(float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
	}

	@Override
	public void update(final com.cyrerex.journey.sprite.Drifter drifter) {
			// A height of 0 keeps the current size. A new size is applied only when it differs
			// from l().
			if (drifter.getHeight() != 0
					&& l() != drifter.getHeight()) {
				c(drifter.getWidth(), drifter.getHeight());
			}
			b((float) drifter.getPosX());
			c(drifter.getPosY());
			// Every update subtracts 0.5 from m(), so the change accumulates.
			e(m() + -0.5F);
		}
}
