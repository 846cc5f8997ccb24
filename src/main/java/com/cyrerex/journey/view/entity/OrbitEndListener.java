/*
 * Modifier listener for OrbitingShip. When the ship's modifier finishes, it queues an
 * OrbitEndRunnable on the ship's engine, so the ship is detached on the update thread. The start
 * callback does nothing.
 */
package com.cyrerex.journey.view.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class OrbitEndListener implements IEntityModifierListener {
	
	final OrbitingShip ship;
	
	OrbitEndListener(OrbitingShip ship) {
		this.ship = ship;
	}

	@Override
	public void onModifierFinished(IModifier pModifier,
			Object pItem) {
		// The untyped callbacks cast the item to IEntity and forward it to the typed methods.
		onFinished(pModifier, (IEntity) pItem);
	}

	@Override
	public void onModifierStarted(IModifier pModifier,
			Object pItem) {
		onStarted(pModifier, (IEntity) pItem);
	}

	public void onStarted(
			IModifier<IEntity> pModifier,
			IEntity pItem) {}

	public void onFinished(
			IModifier<IEntity> pModifier,
			final IEntity pItem) {
		// Needs ship.engine from attachTo. It defers detachSelf() through engine.runOnUpdateThread
		// instead of calling it here.
		ship.engine.runOnUpdateThread(new OrbitEndRunnable(this));
	}

}
