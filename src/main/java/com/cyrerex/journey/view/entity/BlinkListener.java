package com.cyrerex.journey.view.entity;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

/**
 * Passes true to setVisible() on the callback carrying the initial loop count and false on the
 * one-argument callback. The frame and loop callbacks do nothing.
 */
class BlinkListener implements b_2 {
	
	final BlinkSprite sprite;
	
	BlinkListener(BlinkSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void a(a_2 pAnimatedSprite,
			int pInitialLoopCount) {
		pAnimatedSprite.setVisible(true);
	}

	@Override
	public void a(a_2 pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {}

	@Override
	public void b(a_2 pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {}

	@Override
	public void a(a_2 pAnimatedSprite) {
		pAnimatedSprite.setVisible(false);
		
	}
}
