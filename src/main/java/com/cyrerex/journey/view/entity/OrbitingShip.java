package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.sprite.Scatterer;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.c.a.s;
import org.andengine.c.a.t;
import org.andengine.c.a.u;

public class OrbitingShip extends org.andengine.c.f.f implements Updatable<Scatterer> {

	Engine engine;
	org.andengine.c.a.h listener = new OrbitEndListener(this);

	public OrbitingShip(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.STATIC);
	}

	@Override
	public void update(final Scatterer scatterer) {
		setX((float) scatterer.getPosX());
		setY((float) scatterer.getPosY());
		if (scatterer.isUnclamped()) {
			setRotation(getRotation() + 4);
		}		
	}

	/**
	 * engine must be set here before the sequence ends, because OrbitEndListener uses it. shrink
	 * and grow each take 3/2, together 3, the same first value given to s.
	 */
	public void attachTo(Engine engine) {
		this.engine = engine;
		t shrink = 
				new t(3/2f, 0, 0.3F,
						org.andengine.f.g.a.a.a());
		t grow =
				new t(3/2f, 0.3F, 0,
						org.andengine.f.g.a.a.a());
		org.andengine.c.a.i 
			spinning =
			new org.andengine.c.a.i(
					new u(shrink,  grow), 1, listener);
		Random random = new Random();
		// nextInt(360) yields 0 to 359.
		registerEntityModifier(new s(3, 0, random.nextInt(360)));
		registerEntityModifier(spinning);
	}
}
