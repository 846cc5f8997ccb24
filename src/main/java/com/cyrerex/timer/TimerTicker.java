package com.cyrerex.timer;

import android.view.View;

/**
 * Tick callback for one TimerView; each run refreshes the text and, while the view stays visible,
 * schedules itself again in 100 ms.
 */
class TimerTicker implements Runnable {

	final TimerView view;

	TimerTicker(TimerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.updateCountdown();
		// Reposts the view's own runnable so setVisibility's removeCallbacks can cancel it; a
		// countdown that just ended has hidden the view, and the ticks stop.
		if (view.getVisibility() == View.VISIBLE)
			view.handler.postDelayed(view.tickRunnable, 100);
	}
}
