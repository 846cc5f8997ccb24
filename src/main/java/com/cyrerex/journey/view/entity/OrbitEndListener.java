package com.cyrerex.journey.view.entity;

import org.andengine.entity.IEntity;

class OrbitEndListener implements org.andengine.c.a.h {
	
	final OrbitingShip ship;
	
	OrbitEndListener(OrbitingShip ship) {
		this.ship = ship;
	}

	@Override
	public void a(org.andengine.f.g.e pModifier,
			Object pItem) {
		onFinished(pModifier, (IEntity) pItem);
	}

	@Override
	public void b(org.andengine.f.g.e pModifier,
			Object pItem) {
		onStarted(pModifier, (IEntity) pItem);
	}

	public void onStarted(
			org.andengine.f.g.e<IEntity> pModifier,
			IEntity pItem) {}

	public void onFinished(
			org.andengine.f.g.e<IEntity> pModifier,
			final IEntity pItem) {
		// Needs ship.engine from attachTo. It defers detachSelf() through engine.runOnUpdateThread
		// instead of calling it here.
		ship.engine.runOnUpdateThread(new OrbitEndRunnable(this));
	}

}
