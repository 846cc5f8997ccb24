package com.cyrerex.journey.view.entity;

import org.andengine.c.c_2;

class OrbitEndListener implements org.andengine.c.a.h {
	
	final OrbitingShip ship;
	
	OrbitEndListener(OrbitingShip ship) {
		this.ship = ship;
	}

	@Override
	public void a(org.andengine.f.g.e pModifier,
			Object pItem) {
		onFinished(pModifier, (c_2) pItem);
	}

	@Override
	public void b(org.andengine.f.g.e pModifier,
			Object pItem) {
		onStarted(pModifier, (c_2) pItem);
	}

	public void onStarted(
			org.andengine.f.g.e<c_2> pModifier,
			c_2 pItem) {}

	public void onFinished(
			org.andengine.f.g.e<c_2> pModifier,
			final c_2 pItem) {
		// Needs ship.engine from attachTo. It defers v() through engine.runOnUpdateThread instead of
		// calling it here.
		ship.engine.runOnUpdateThread(new OrbitEndRunnable(this));
	}

}
