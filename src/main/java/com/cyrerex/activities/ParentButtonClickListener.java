/*
 * Click handler that guards against quick double clicks, hides any tutorial showcase returned by
 * TutorialHelper, then starts SecurityActivity with a ParentAuthCallback that opens ParentActivity
 * on success.
 */
package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.TutorialHelper;
import com.cyrerex.security.SecurityActivity;
import com.github.amlcurran.showcaseview.ShowcaseView;

class ParentButtonClickListener implements View.OnClickListener {

    final Main activity;

    ParentButtonClickListener(Main main) {
        super();
        activity = main;
    }

    @Override
    public void onClick(View v) {
        Main.crutchAgainstQuickDoubleClick(v);
        ShowcaseView showcase = TutorialHelper.getShowcaseView();
        if (showcase != null) {
            showcase.hide();
        }
        SecurityActivity.start(activity, new ParentAuthCallback(this));
    }

}
