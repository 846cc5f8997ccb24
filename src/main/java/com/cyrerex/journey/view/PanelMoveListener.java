package com.cyrerex.journey.view;

import org.andengine.c.c_2;

/**
 * Passed to the slide modifier. Both callbacks are empty, so the start and end of a slide trigger
 * nothing.
 */
class PanelMoveListener implements org.andengine.c.a.h<c_2> {
	final SlidingPanel panel;

	PanelMoveListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.andengine.f.g.e<c_2> pModifier, c_2 pEntity) {}

	@Override
	public void b(org.andengine.f.g.e<c_2> pModifier, c_2 pEntity) {}

}
