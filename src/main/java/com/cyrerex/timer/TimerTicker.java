package com.cyrerex.timer;

/**
 * Tick callback for one TimerView; each run refreshes the text and schedules itself again in 100
 * ms.
 */
class TimerTicker implements Runnable {

	final TimerView view;

	TimerTicker(TimerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.updateCountdown();
		// Reposts the view's own runnable so setVisibility's removeCallbacks can cancel it.
		view.handler.postDelayed(view.tickRunnable, 100);
	}
}
