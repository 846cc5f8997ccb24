/*
 * Groups a tab's root view with its image and line child views, which are found by id once, at
 * construction. TabsController hides these line views whenever a page is selected.
 */
package com.cyrerex.pager;

import android.view.View;
import android.widget.ImageView;

import com.cyrerex.R;

class TabHolder {
    View tabView;
    ImageView icon;
    View line;
    final TabsController controller;

    public TabHolder(TabsController controller, View tab) {
        this.controller = controller;
        this.tabView = tab;
        icon = (ImageView) tab.findViewById(R.id.image);
        line = tab.findViewById(R.id.line);
    }
}
