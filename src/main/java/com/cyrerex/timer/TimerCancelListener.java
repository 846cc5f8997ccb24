/*
 * Called by TimerView when its countdown ends, just before the view hides.
 */
package com.cyrerex.timer;

public interface TimerCancelListener {

	void onCancel();
}
