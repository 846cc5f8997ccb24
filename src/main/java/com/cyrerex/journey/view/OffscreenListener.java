package com.cyrerex.journey.view;

import org.andengine.c.c_2;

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
		// The cast assumes the item is a c_2.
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
		handler.scatterer.setPosX(-500)
			.setPosY(-500);
		pItem.b(-500); pItem.c(-500);
	}

}
