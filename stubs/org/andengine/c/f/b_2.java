// Stand-in for the AndEngine game engine: the animated sprite's animation listener.
package org.andengine.c.f;

public interface b_2 {

	// started
	void a(a_2 pAnimatedSprite, int pInitialLoopCount);

	// frame changed
	void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	// loop finished
	void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

	// finished
	void a(a_2 pAnimatedSprite);

}
