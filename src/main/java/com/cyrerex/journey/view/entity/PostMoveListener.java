package com.cyrerex.journey.view.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * The start callback does nothing, and the item is cast to IEntity.
 */
class PostMoveListener implements IEntityModifierListener {
	
	final MoveSprite sprite;
	
	PostMoveListener(MoveSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void onModifierFinished(IModifier pModifier,
			Object pItem) {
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
		// Hands detachSelf() to engine.runOnUpdateThread as a runnable instead of calling it here.
		// engine comes from the MoveSprite constructor.
		sprite.engine.runOnUpdateThread(new PostMoveRunnable(this));
	}

}
