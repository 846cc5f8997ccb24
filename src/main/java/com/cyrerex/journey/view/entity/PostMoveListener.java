package com.cyrerex.journey.view.entity;

import org.andengine.entity.IEntity;

/**
 * The start callback does nothing, and the item is cast to IEntity.
 */
class PostMoveListener implements org.andengine.c.a.h {
	
	final MoveSprite sprite;
	
	PostMoveListener(MoveSprite sprite) {
		this.sprite = sprite;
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
		// Hands detachSelf() to engine.runOnUpdateThread as a runnable instead of calling it here.
		// engine comes from the MoveSprite constructor.
		sprite.engine.runOnUpdateThread(new PostMoveRunnable(this));
	}

}
