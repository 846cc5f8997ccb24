/*
 * Wires a tab strip to a ViewPager. The constructor finds four tab views by id and attaches click
 * handlers only to tab_2, which selects page 0, and tab_3, which selects page 1 and hides the
 * tutorial showcase. setViewPager binds a single pager and registers a PageChangeListener, so
 * swipes and clicks both end in selectPage. selectPage moves the pager and hides the line under
 * tabs 2 to 4.
 */
package com.cyrerex.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyrerex.R;

public class TabsController {

    TabHolder tab2;
    TabHolder tab3;
    TabHolder tab4;
    TabHolder tab1;

    /**
     * tab_4 and tab_1 get holders but no click listener here.
     */
    public TabsController(View tabs) {

        View tab2View = tabs.findViewById(R.id.tab_2);
        tab2 = new TabHolder(this, tab2View);
        tab2View.setOnClickListener(new TabClickListener(this));
        View tab3View = tabs.findViewById(R.id.tab_3);
        tab3 = new TabHolder(this, tab3View);
        tab3View.setOnClickListener(new SecondTabClickListener(this));

        View tab4View = tabs.findViewById(R.id.tab_4);
        tab4 = new TabHolder(this, tab4View);

        View tab1View = tabs.findViewById(R.id.tab_1);
        tab1 = new TabHolder(this, tab1View);

    }

    public View getTab2View() {
        return tab2.tabView;
    }

    public View getTab3View() {
        return tab3.tabView;
    }

    public View getTab1View() {
        return tab1.tabView;
    }

    public View getTab4View() {
        return tab4.tabView;
    }

    /**
     * Stays null until setViewPager, and selectPage does nothing while it is null.
     */
    ViewPager viewPager;

    /**
     * Only the first non-null pager is kept; later calls are ignored, so the listener is
     * registered once, and page 0 is selected at once.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager == null && viewPager != null) {
            this.viewPager = viewPager;

            viewPager.setOnPageChangeListener(new PageChangeListener(this));
            selectPage(0);
        }
    }

    /**
     * Selection needs an adapter with more than number pages: with 2 pages, selectPage(2) does
     * nothing, not even hide the lines.
     */
    public void selectPage(int number) {
        if (viewPager != null && viewPager.getAdapter() != null
                && viewPager.getAdapter().getCount() > number) {
            try {
                viewPager.setCurrentItem(number, true);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Each selection hides the same three lines; tab1's line is never touched.
            tab2.line.setVisibility(View.GONE);
            tab3.line.setVisibility(View.GONE);
            tab4.line.setVisibility(View.GONE);
        }
    }
}
