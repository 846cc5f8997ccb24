package com.cyrerex.journey.view;

/**
 * Runs on UI Thread
 */
class FadeRunnable implements Runnable {

	final FadeTimer ft;
	
	FadeRunnable( final FadeTimer pFt ) {
		this.ft = pFt;
	}

	/**
	 * Only forwards to fadeOut; View.post delivers this to coverView's thread.
	 */
	@Override
	public void run() {
		ft.fadeOut();
	}

}
