// Stand-in for a view-animation library's ViewPropertyAnimator under its obfuscated name; hands
// on to the framework android.view.ViewPropertyAnimator of the view.
package com.d.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.d.a.t;
import com.d.a.u;

public class o {
    private final ViewPropertyAnimator animator;

    private o(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    /** animate(view) */
    public static o a(View view) {
        return new o(view.animate());
    }

    /** setDuration */
    public o a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** rotation */
    public o a(float degrees) {
        animator.rotation(degrees);
        return this;
    }

    /** scaleX */
    public o b(float value) {
        animator.scaleX(value);
        return this;
    }

    /** scaleY */
    public o c(float value) {
        animator.scaleY(value);
        return this;
    }

    /** alpha */
    public o d(float value) {
        animator.alpha(value);
        return this;
    }

    /** alphaBy */
    public o e(float value) {
        animator.alphaBy(value);
        return this;
    }

    /** setInterpolator */
    public o a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    /** setListener */
    public o a(final u listener) {
        animator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                listener.a(new t(animation));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(new t(animation));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.c(new t(animation));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                listener.d(new t(animation));
            }
        });
        return this;
    }
}
