/*
 * Click handler that selects pager page 0; TabsController attaches it to the tab_2 view.
 */
package com.cyrerex.pager;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabsController controller;

    TabClickListener(TabsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.selectPage(0);
    }
}
