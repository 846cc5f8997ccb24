package com.cyrerex.journey.view;

import org.andengine.entity.IEntity;

/**
 * Passed to the slide modifier. Both callbacks are empty, so the start and end of a slide trigger
 * nothing.
 */
class PanelMoveListener implements org.andengine.c.a.h<IEntity> {
	final SlidingPanel panel;

	PanelMoveListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.andengine.f.g.e<IEntity> pModifier, IEntity pEntity) {}

	@Override
	public void b(org.andengine.f.g.e<IEntity> pModifier, IEntity pEntity) {}

}
