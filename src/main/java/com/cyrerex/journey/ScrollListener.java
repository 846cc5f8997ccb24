/*
 * Receives scroll-state changes and visible-range updates from a TwoWayView.
 */
package com.cyrerex.journey;

public interface ScrollListener {
    void onScrollStateChanged(TwoWayView view, int state);
    void onScroll(TwoWayView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
