/*
 * Callback that ViewRecycler invokes for each view put in a scrap pile; transient-state views are
 * not reported.
 */
package com.cyrerex.journey;

import android.view.View;

public interface ScrapViewListener {
    public void onViewScrapped(View view);
}
