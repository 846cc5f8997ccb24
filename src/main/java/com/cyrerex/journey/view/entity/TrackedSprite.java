package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.sprite.Scatterer;

import org.andengine.opengl.d.a_2;

/**
 * Follows a Scatterer's position on each update. count changes only through increment.
 */
public class TrackedSprite extends org.andengine.c.f.e implements Updatable<Scatterer> {

	private int count = 0;

	public TrackedSprite(float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {		
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, a_2.STATIC);
	}

	@Override
	public void update(final Scatterer scatterer) {
		b((float) scatterer.getPosX());
		c(scatterer.getPosY());
		// While the scatterer is unclamped, every update adds 4 to m(), so the value keeps
		// growing.
		if (scatterer.isUnclamped()) {
			e(m() + 4);
		}
	}

	/**
	 * True when the scaled bounds of this sprite and the other entity, both centred on their
	 * positions, overlap.
	 */
	public boolean collidesWith(org.andengine.c.a_2 other) {
		return Math.abs(i() - other.i()) * 2 < k() * Math.abs(n()) + other.k() * Math.abs(other.n())
				&& Math.abs(j() - other.j()) * 2 < l() * Math.abs(n()) + other.l() * Math.abs(other.n());
	}

	public int getCount() {
		return count; 
	}

	public void increment() {
		count++;
	}

}
