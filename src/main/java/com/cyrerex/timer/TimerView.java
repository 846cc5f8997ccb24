/*
 * Shows a countdown to an end time kept in default shared preferences under the key from
 * getTimePrefName, which subclasses override. Becoming visible starts a 100 ms tick chain on
 * handler through TimerTicker. Each tick runs updateCountdown, which writes the formatted
 * remaining time or, near the end, notifies the cancel listener and hides the view. Hiding the
 * view ends the chain.
 */
package com.cyrerex.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TimerView extends TextView {

	protected SharedPreferences prefs;
	
	Handler handler;
	/**
	 * A single shared instance, so removeCallbacks in setVisibility finds every pending post.
	 */
	Runnable tickRunnable = new TimerTicker(this);

	TimerCancelListener cancelListener;

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public TimerView(Context context) {
		super(context);
		initialize(context);
	}

	void initialize(Context context) {
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Handler() binds to the looper of the thread that constructs the view, and all ticks then
		// run there.
		handler = new Handler();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
	}

	/**
	 * Consumes every touch, so none passes to views underneath.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	};

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			updateCountdown();
			// Removing first keeps a single tick chain even when VISIBLE is set repeatedly; a
			// countdown already over has hidden the view again, and no tick starts.
			handler.removeCallbacks(tickRunnable);
			if (getVisibility() == View.VISIBLE)
				handler.postDelayed(tickRunnable, 100);
		} else {
			// Ticks stop here; TimerTicker reschedules itself only while the view is visible.
			handler.removeCallbacks(tickRunnable);
		}
	}

	String getTimePrefName(){
		return "pref_timer";
	}
	/**
	 * Returns false and stores nothing unless endTime lies in the future, and it does not make the
	 * view visible.
	 */
	public boolean setEndTime(long endTime) {
		boolean res = false;
		if (endTime > System.currentTimeMillis()) {
			prefs.edit().putLong(getTimePrefName(), endTime).apply();
			res = true;
		}
		return res;

	}

	void updateCountdown() {
		long timerEndTime = prefs.getLong(getTimePrefName(), 0);
		long remainTime = timerEndTime - System.currentTimeMillis();
		// Anything down to 1,000 ms ends the countdown: 1,500 ms shows "00:01", while 900 ms hides
		// the view. A missing end time reads as 0 and hides it at once.
		if (remainTime > 1000) {
			setText(TimerUtils.formatRemaining(remainTime));
		} else {
			if (cancelListener != null)
				cancelListener.onCancel();
			this.setVisibility(View.GONE);
		}
	}
	
	public void setOnTimerCancelListener(TimerCancelListener listener){
		cancelListener = listener;
	}
}
