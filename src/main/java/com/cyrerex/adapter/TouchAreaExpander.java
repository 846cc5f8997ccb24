/*
 * Widens the touch area of a file row's checkbox by 600 pixels on every side and installs it on
 * the checkbox's parent as a TouchDelegate, so taps near the checkbox reach it.
 */
package com.cyrerex.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchAreaExpander implements Runnable {
    final FileListHolder holder;

    TouchAreaExpander(FileListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int extraSpace = 600;
        final Rect r = new Rect();
        final View delegate = holder.checkBox;
        // getHitRect gives the rectangle in parent coordinates, which is why the delegate goes on
        // the parent; any delegate the parent already had is replaced.
        delegate.getHitRect(r);

        r.top -= extraSpace;
        r.bottom += extraSpace;
        r.left -= extraSpace;
        r.right += extraSpace;

        TouchDelegate touchDelegate = new TouchDelegate(r, delegate);

        // Skipped when the parent is not a View.
        if (View.class.isInstance(delegate.getParent())) {
            ((View) delegate.getParent()).setTouchDelegate(touchDelegate);
        }
    }
}
