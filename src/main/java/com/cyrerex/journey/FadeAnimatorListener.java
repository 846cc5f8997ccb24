/*
 * Keeps the level list disabled while an animation runs. At the end it calls startMain(true),
 * re-enables the list and raises its alpha by 1 over 2345 ms. Cancel and repeat do nothing.
 */
package com.cyrerex.journey;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.view.ViewPropertyAnimator;

class FadeAnimatorListener implements AnimatorListener {
    final ActivityLevel activity;

    FadeAnimatorListener(ActivityLevel activity) { this.activity = activity;}
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.startMain(true);

        activity.listView.setEnabled(true);
        ViewPropertyAnimator.animate(activity.listView).setDuration(2345L).alphaBy(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.listView.setEnabled(false);
    }
}
