package com.cyrerex.journey.view;

/**
 * Runs on UI Thread
 */
class FadeRunnable implements Runnable {

	final FadeTimer timer;
	
	FadeRunnable( final FadeTimer timer ) {
		this.timer = timer;
	}

	/**
	 * Only forwards to fadeOut; View.post delivers this to coverView's thread.
	 */
	@Override
	public void run() {
		timer.fadeOut();
	}

}
