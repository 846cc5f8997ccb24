/*
 * Reports a selection change once the data has settled. While dataChanged is set, it reposts
 * itself, but only if an adapter exists. Otherwise it fires the selection callback and the
 * accessibility follow-up.
 */
package com.cyrerex.journey;

class SelectionNotifier implements Runnable {
    final TwoWayView view;

    SelectionNotifier(TwoWayView twoWayView) {
        super();
        this.view = twoWayView;
    }

    @Override
    public void run() {
        if (view.dataChanged) {
            if (view.adapter != null) {
                view.post(this);
            }
        } else {
            view.fireOnSelected();
            view.performAccessibilityActionsOnSelected();
        }
    }
}
