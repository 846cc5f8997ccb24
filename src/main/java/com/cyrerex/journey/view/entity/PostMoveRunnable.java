package com.cyrerex.journey.view.entity;

/**
 * Calls detachSelf() on the MoveSprite whose repeated move has finished.
 */
class PostMoveRunnable implements Runnable {

	final PostMoveListener listener;

	PostMoveRunnable(PostMoveListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.sprite.detachSelf();
	}

}
