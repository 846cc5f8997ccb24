package com.cyrerex.journey;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.view.ViewPropertyAnimator;

class FadeAnimatorListener implements AnimatorListener {
    final ActivityLevel level;

    FadeAnimatorListener(ActivityLevel level) { this.level = level;}
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Re-enables the list that the click listeners check before they act.
        level.startMain(true);

        level.listView.setEnabled(true);
        ViewPropertyAnimator.animate(level.listView).setDuration(2345L).alphaBy(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A disabled list makes level and advert clicks do nothing.
        level.listView.setEnabled(false);
    }
}
