package com.cyrerex.pager;

import android.view.View;

import com.b.a.a.v;
import com.cyrerex.TutorialHelper;

class SecondTabClickListener implements View.OnClickListener {

    final TabsController controller;

    SecondTabClickListener(TabsController controller) {
        this.controller = controller;
    }

    /**
     * Calls b on the tutorial showcase view only when one exists, then selects page 1.
     */
    @Override
    public void onClick(View view) {
        v showcaseView = TutorialHelper.getShowcaseView();
        if (showcaseView != null) {
            showcaseView.b();
        }
        controller.selectPage(1);
    }
}
