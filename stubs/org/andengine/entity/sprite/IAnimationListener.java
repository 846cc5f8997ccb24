// Stand-in for the AndEngine game engine: the animated sprite's animation listener.
package org.andengine.entity.sprite;

public interface IAnimationListener {

	// started
	void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

	// frame changed
	void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	// loop finished
	void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

	// finished
	void onAnimationFinished(AnimatedSprite pAnimatedSprite);

}
