// Stand-in for the AndEngine game engine: an animated sprite. animate steps through all tiles, one
// per frame duration, once or looping, and tells its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {

	private long frameDuration;
	private int initialLoopCount;
	private int remainingLoopCount;
	private IAnimationListener listener;
	private boolean animationRunning;
	private boolean animationStarted;
	private float elapsedMillis;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	// animate, looping
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.animate(pFrameDurationEach, pLoop, null);
	}

	// animate, with listener; looping never ends
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pListener) {
		this.frameDuration = Math.max(1, pFrameDurationEach);
		this.initialLoopCount = pLoop ? -1 : 0;
		this.remainingLoopCount = this.initialLoopCount;
		this.listener = pListener;
		this.elapsedMillis = 0;
		this.animationStarted = false;
		this.animationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.animationRunning) {
			if (!this.animationStarted) {
				this.animationStarted = true;
				this.setCurrentTileIndex(0);
				if (this.listener != null) {
					this.listener.onAnimationStarted(this, this.initialLoopCount);
				}
			} else {
				this.elapsedMillis += pSecondsElapsed * 1000;
			}
			final float loopMillis = this.frameDuration * (float) Math.max(1, this.getTileCount());
			while (this.animationRunning && this.elapsedMillis >= loopMillis) {
				if (this.remainingLoopCount == 0) {
					this.animationRunning = false;
					this.elapsedMillis = loopMillis - 1;
				} else {
					if (this.remainingLoopCount > 0) {
						this.remainingLoopCount--;
					}
					this.elapsedMillis -= loopMillis;
					if (this.listener != null) {
						this.listener.onAnimationLoopFinished(this, this.remainingLoopCount, this.initialLoopCount);
					}
				}
			}
			final int oldFrame = this.getCurrentTileIndex();
			final int newFrame = (int) (this.elapsedMillis / this.frameDuration);
			if (newFrame != oldFrame) {
				this.setCurrentTileIndex(newFrame);
				if (this.listener != null) {
					this.listener.onAnimationFrameChanged(this, oldFrame, newFrame);
				}
			}
			if (!this.animationRunning && this.listener != null) {
				this.listener.onAnimationFinished(this);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
