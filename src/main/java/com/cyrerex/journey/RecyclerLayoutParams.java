package com.cyrerex.journey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of a TwoWayView child: the adapter's view type of its item, and the position it
 * was scrapped from, so ViewRecycler can hand it back to that position first.
 */
class RecyclerLayoutParams extends ViewGroup.LayoutParams {
    int viewType;
    int scrappedFromPosition;

    RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }

    RecyclerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
