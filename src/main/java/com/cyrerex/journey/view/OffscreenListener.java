package com.cyrerex.journey.view;

import org.andengine.entity.IEntity;

/**
 * When the modifier finishes, this moves the handler's latest scatterer to (-500, -500) and passes
 * -500 to the item's b and c. Starting does nothing.
 */
class OffscreenListener implements org.andengine.c.a.h {
	
	final SpawnHandler handler;
	
	OffscreenListener(SpawnHandler handler) {
		this.handler = handler;
	}

	@Override
	public void a(org.andengine.f.g.e pModifier,
			Object pItem) {
		// The cast assumes the item is an IEntity.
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
		handler.scatterer.setPosX(-500)
			.setPosY(-500);
		pItem.setX(-500); pItem.setY(-500);
	}

}
