/*
 * Listener passed to each SlidingPanel move; it keeps the panel but does nothing when a move
 * starts or finishes.
 */
package com.cyrerex.journey.view;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class PanelMoveListener implements IEntityModifierListener<IEntity> {
	final SlidingPanel panel;

	PanelMoveListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pEntity) {}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pEntity) {}

}
