/*
 * Deferred task that shows the pressed state of the item at motionPosition and then hands over to
 * long-press detection. It acts only while touchMode is 0, which it moves to 1, and only for a
 * child with no focusable descendants. It then presses the list and child, lays out children and
 * places the selector on the child. After that it either starts the long-press check or sets
 * touchMode to 2.
 */
package com.cyrerex.journey;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

final class PressFeedbackRunnable implements Runnable {
    final TwoWayView view;

    PressFeedbackRunnable(TwoWayView twoWayView) {
        super();
        this.view = twoWayView;
    }

    @Override
    public void run() {
        TwoWayView twoWayView = view;
        // Makes a repeated run, or one after touchMode has moved on, a no-op.
        if (twoWayView.touchMode == 0) {
            twoWayView.touchMode = 1;
            View child = twoWayView.getChildAt(twoWayView.motionPosition
                    - twoWayView.firstPosition);
            if ((child != null) && (!child
                    .hasFocusable())) {
                twoWayView.layoutMode = 0;
                // With changed data, nothing is pressed and touchMode goes straight to 2.
                if (!twoWayView.dataChanged)
                {
                    twoWayView.setPressed(true);
                    child.setPressed(true);
                    twoWayView.layoutChildren();
                    twoWayView.positionSelector(
                            twoWayView.motionPosition, child);
                    twoWayView.refreshDrawableState();
                    twoWayView.positionSelector(
                            twoWayView.motionPosition, child);
                    twoWayView.refreshDrawableState();

                    final int longPressTimeout = ViewConfiguration
                            .getLongPressTimeout();
                    final boolean longClickable = twoWayView
                            .isLongClickable();

                    // A TransitionDrawable selector runs its transition over the long-press
                    // timeout when long clicks are possible, and is reset to its start otherwise.
                    if (twoWayView.selector != null) {
                        final Drawable d = twoWayView.selector
                                .getCurrent();
                        if ((d != null)
                                && (d instanceof TransitionDrawable)) {
                            if (longClickable) {
                                ((TransitionDrawable) d)
                                        .startTransition(longPressTimeout);
                            } else {
                                ((TransitionDrawable) d)
                                        .resetTransition();
                            }
                        }
                    }

                    if (longClickable) {
                        // Long-press detection continues only for long-clickable lists; otherwise
                        // touchMode is set to 2, as in the data-changed path.
                        twoWayView.triggerCheckForLongPress();
                    } else {
                        twoWayView.touchMode = 2;
                    }
                }
                else
                {
                    twoWayView.touchMode = 2;
                }
            }
        }
    }
}
