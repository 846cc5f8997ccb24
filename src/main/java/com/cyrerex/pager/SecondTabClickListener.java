package com.cyrerex.pager;

import android.view.View;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.cyrerex.TutorialHelper;

class SecondTabClickListener implements View.OnClickListener {

    final TabsController controller;

    SecondTabClickListener(TabsController controller) {
        this.controller = controller;
    }

    /**
     * Calls hide on the tutorial showcase view only when one exists, then selects page 1.
     */
    @Override
    public void onClick(View view) {
        ShowcaseView showcaseView = TutorialHelper.getShowcaseView();
        if (showcaseView != null) {
            showcaseView.hide();
        }
        controller.selectPage(1);
    }
}
