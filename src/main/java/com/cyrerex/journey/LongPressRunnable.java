/*
 * Deferred task that performs a long press on the item at motionPosition, and stops if that item
 * has no child view. It calls performLongPress only while the window is stable and the data is
 * unchanged. If the long press is handled, it sets touchMode to -1 and clears the pressed state of
 * list and child; otherwise it sets touchMode to 2 and leaves the press in place.
 */
package com.cyrerex.journey;

import android.view.View;

// We are extending WindowAttachTracker because this class
// also needs to know about the window attachment
class LongPressRunnable extends WindowAttachTracker implements Runnable {
    final TwoWayView owner;

    LongPressRunnable(TwoWayView twoWayView) {
        super(twoWayView);
        this.owner = twoWayView;
    }
    @Override
    public void run() {
        TwoWayView twoWayView = owner;

        final int longPressPosition = twoWayView.motionPosition;
        final View child = twoWayView.getChildAt(longPressPosition - twoWayView.firstPosition);

        if (child == null) {
            return;
        }

        final long longPressId = twoWayView.adapter.getItemId(twoWayView.motionPosition);

        boolean handled = false;
        if (hasStableWindow() && !twoWayView.dataChanged) {
            handled = twoWayView.performLongPress(child, longPressPosition, longPressId);
        }

        if (handled) {
            twoWayView.touchMode = -1;
            twoWayView.setPressed(false);
            child.setPressed(false);
        } else {
            twoWayView.touchMode = 2;
        }
    }
}
