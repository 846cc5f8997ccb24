package com.cyrerex.pager;

import android.support.v4.view.dr;

class PageChangeListener implements dr {
    final TabsController controller;

    PageChangeListener(TabsController controller) {
        this.controller = controller;
    }
    
    /**
     * Forwards the position to selectPage, which ignores positions beyond the adapter count.
     */
    @Override
    public void a(int position) {
        controller.selectPage(position);
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }
}
