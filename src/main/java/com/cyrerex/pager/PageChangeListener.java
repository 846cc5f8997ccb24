/*
 * Forwards each page the ViewPager selects to TabsController.selectPage, so the tab state follows
 * swipes; scroll callbacks do nothing.
 */
package com.cyrerex.pager;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {
    final TabsController controller;

    PageChangeListener(TabsController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onPageSelected(int position) {
        controller.selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
