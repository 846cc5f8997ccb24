/*
 * Base for deferred list tasks. saveWindowAttachCount records the view's attach count, which is 0
 * until then. hasStableWindow holds only while the view has window focus and that count is
 * unchanged.
 */
package com.cyrerex.journey;

class WindowAttachTracker {
    final TwoWayView view;
    private int windowAttachCount;

    WindowAttachTracker(TwoWayView twoWayView) {
        super();
        this.view = twoWayView;
    }

    public void saveWindowAttachCount() {
        windowAttachCount = view.getWindowAttachCount();
    }
    public boolean hasStableWindow() {
        return view.hasWindowFocus() && (view.getWindowAttachCount() == windowAttachCount);
    }
}
