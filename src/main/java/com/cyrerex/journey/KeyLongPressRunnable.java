/*
 * Deferred task that finishes a long press on the list's selected item, not on the item at
 * motionPosition. It stops unless the list is still pressed and has a selection. It calls
 * performLongPress only while the data is unchanged and the window is stable, and clears the
 * pressed state when that is handled or when the data has changed.
 */
package com.cyrerex.journey;

import android.view.View;

// We are extending WindowAttachTracker because this class
// also needs to know about the window attachment
class KeyLongPressRunnable extends WindowAttachTracker implements Runnable {
    final TwoWayView owner;

    KeyLongPressRunnable(TwoWayView twoWayView) {
        super(twoWayView);
        this.owner = twoWayView;
    }
    @Override
    public void run() {
        TwoWayView twoWayView = owner;

        if ((!twoWayView.isPressed()) || twoWayView.selectedPosition < 0) {
            return;
        }

        // Converts the adapter position to a child index; selectedPosition 12 with firstPosition
        // 10 gives child 2, and getChildAt yields null when that index is out of range.
        final int childIndex = twoWayView.selectedPosition - twoWayView.firstPosition;
        final View motionView = twoWayView.getChildAt(childIndex);

        if (!twoWayView.dataChanged) {
            boolean handled = false;
            if (hasStableWindow()) {
                handled = twoWayView.performLongPress(motionView, twoWayView.selectedPosition, twoWayView.selectedRowId);
            }
            if (!handled) {
                return;
            }
            twoWayView.setPressed(false);
            if (motionView != null) {
                motionView.setPressed(false);
            }
            return;
        }

        twoWayView.setPressed(false);
        if (motionView != null) {
            motionView.setPressed(false);
        }
    }
}
