/*
 * Ends a press on a TwoWayView child: it clears the touch mode and both pressed states, runs the
 * click action only if the adapter data has not changed, then clears owner.touchModeReset.
 */
package com.cyrerex.journey;

import android.view.View;

	class PressReleaseTask implements Runnable {
		final TwoWayView owner;
		final View child;
		final PerformClickRunnable action;
		PressReleaseTask(TwoWayView owner, View child, PerformClickRunnable action) {
			this.owner = owner;
			this.child = child;
			this.action = action;
		}

		@Override public void run() {
			// Reset the touch state
			owner.touchMode = -1;

			owner.setPressed(false);
			child.setPressed(false);

			if (!owner.dataChanged) action.run();

			owner.touchModeReset = null;
		}
	}
