/*
 * Modifier listener that, on a modifier's finish, moves the SpawnHandler's current scatterer and
 * the entity the modifier ran on to (-500, -500). Its start callback does nothing.
 */
package com.cyrerex.journey.view;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class OffscreenListener implements IEntityModifierListener {
	
	final SpawnHandler handler;
	
	OffscreenListener(SpawnHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onModifierFinished(IModifier pModifier,
			Object pItem) {
		// The cast assumes the item is an IEntity.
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
		// This reads handler.scatterer when the delay ends, not when it began. If apply ran again
		// in between, the newer scatterer is the one moved.
		handler.scatterer.setPosX(-500)
			.setPosY(-500);
		pItem.setX(-500); pItem.setY(-500);
	}

}
