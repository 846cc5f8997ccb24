package com.cyrerex.journey.view.entity;

import org.andengine.c.c_2;

/**
 * The start callback does nothing, and the item is cast to c_2.
 */
class PostMoveListener implements org.andengine.c.a.h {
	
	final MoveSprite sprite;
	
	PostMoveListener(MoveSprite sprite) {
		this.sprite = sprite;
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
		// Hands v() to engine.runOnUpdateThread as a runnable instead of calling it here. engine comes
		// from the MoveSprite constructor.
		sprite.engine.runOnUpdateThread(new PostMoveRunnable(this));
	}

}
