package com.cyrerex.journey.view.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.IAnimationListener;

/**
 * Passes true to setVisible() on the callback carrying the initial loop count and false on the
 * one-argument callback. The frame and loop callbacks do nothing.
 */
class BlinkListener implements IAnimationListener {
	
	final BlinkSprite sprite;
	
	BlinkListener(BlinkSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
		pAnimatedSprite.setVisible(true);
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		pAnimatedSprite.setVisible(false);
		
	}
}
