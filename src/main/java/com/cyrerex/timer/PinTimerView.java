/*
 * Counts down like TimerView, but keeps its end time under the separate preference key
 * "pref_pin_timer".
 */
package com.cyrerex.timer;

import android.content.Context;
import android.util.AttributeSet;

public class PinTimerView extends TimerView {

	public PinTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinTimerView(Context context) {
		super(context);
	}

	@Override
	String getTimePrefName() {
		return "pref_pin_timer";
	}

}
