package com.cyrerex.journey.view.entity;

import org.andengine.engine.Engine;
import org.andengine.c.a.t;
import org.andengine.c.a.u;

public class MoveSprite extends org.andengine.c.f.e {
	
	Engine engine;
	float repeats = 3;
	org.andengine.c.a.h listener = new PostMoveListener(this);

	public MoveSprite(float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, Engine engine) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.engine = engine;
		i(0.5F, 1f);
		j(0.8F);
	}
	
	/**
	 * Returns at once if centerSprite already has a MoveSprite child, so each parent gets at most
	 * one.
	 */
	public void attachTo(
			org.andengine.c.a_2 centerSprite, int angle,
			int dist, float across) {
		// only one moving sprite per parent
		for (int i = 0; i < centerSprite.u(); i++) {
			if (centerSprite.b(i) instanceof MoveSprite) {
				return;
			}
		}
		// Stored before startMove reads it.
		repeats = across;
		e(angle);
		g(dist);
		// The cast applies before the /2, so the division is integer. For k() 100 and l() 80: (5 +
		// 80) = 85, then 85 / 2 = 42.
		int orig = (int) (5 + Math.min(
				centerSprite.k(), centerSprite.l())) / 2;
		// Example: angle 90 gives -90 degrees, so sin is -1 and cos is 0. The offset (-42, 0) plus
		// half of k() and l() gives (8, 40).
		double angleRad = Math.toRadians(angle - 180);
		int x = (int) (Math.sin(angleRad) * orig);
		int y = (int) (Math.cos(angleRad) * orig);
		b(x + (int) (centerSprite.k() / 2),
				y + (int) (centerSprite.l() / 2));
		centerSprite.c(this);
		startMove();
	}
	
	void startMove() {
		// Fractions are truncated and anything below 1 becomes 1. For example, across 2.7 gives 2
		// and 0.4 gives 1.
		int repeats = (int) (this.repeats / 1);
		if (repeats < 1) {
			repeats = 1;
		}
		// forw runs from n() to twice n() and back returns. Both take 0.5. With n() at 0, both
		// ends are equal.
		float coord = n();
		t forw = 
				new t(1f/(2f), coord, 2f * coord);
		t back = 
				new t(1f/(2f), 2 * coord, coord);
		
		a(new org.andengine.c.a.i(
			new u (forw, back),
		repeats, listener));
	}
}
