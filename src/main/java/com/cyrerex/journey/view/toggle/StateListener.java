/*
 * Callback that Toggle invokes after each flip, passing the new on value.
 */
package com.cyrerex.journey.view.toggle;

public interface StateListener {
	void onStateChanged(boolean on);
}
