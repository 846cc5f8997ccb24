package com.cyrerex.journey.view.entity;

/**
 * Calls detachSelf() on the ship once its single shrink-and-grow sequence has finished.
 */
class OrbitEndRunnable implements Runnable {

	final OrbitEndListener listener;

	OrbitEndRunnable(OrbitEndListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.ship.detachSelf();
	}

}
