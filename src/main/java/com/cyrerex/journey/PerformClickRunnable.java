/*
 * Deferred item click on a TwoWayView: position must be set before run, and run clicks the child
 * at that position through performItemClick with the adapter's item id. Nothing happens if the
 * data changed, the adapter is missing, itemCount is zero, the position is invalid or not below
 * the adapter's count, the window is not stable, or the item has no child view.
 */
package com.cyrerex.journey;

import android.view.View;
import android.widget.ListAdapter;

// We are extending WindowAttachTracker because this class
// also needs to know about the window attachment
class PerformClickRunnable extends WindowAttachTracker implements Runnable {
    final TwoWayView owner;
    /**
     * Not reset after a click, so a later run reuses it unless the caller sets it again.
     */
    int position;

    PerformClickRunnable(TwoWayView twoWayView) {
        super(twoWayView);
        this.owner = twoWayView;
    }
    @Override
    public void run() {
        TwoWayView twoWayView = owner;
        if (!twoWayView.dataChanged) {
            final ListAdapter adapter = twoWayView.adapter;
            final int motionPosition = this.position;
            if ((adapter != null) && (twoWayView.itemCount > 0)
                    && (motionPosition != TwoWayView.INVALID_POSITION)
                    && (motionPosition < adapter.getCount())
                    && hasStableWindow()) {
                final View view = twoWayView.getChildAt(motionPosition
                        - twoWayView.firstPosition);
                if (view != null) {
                    twoWayView.performItemClick(view,
                            motionPosition,
                            adapter.getItemId(motionPosition));
                }
            }
        }
    }
}
