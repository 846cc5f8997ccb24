// Stand-in for the AndEngine game engine: the animated sprite's animation listener.
package org.andengine.entity.sprite;

public interface IAnimationListener {

	void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

	void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

	void onAnimationFinished(AnimatedSprite pAnimatedSprite);

}
