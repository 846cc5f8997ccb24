// Stand-in for a view-animation library's Animator under its obfuscated name; wraps the
// framework android.animation.Animator.
package com.d.a;

import android.animation.Animator;

public class t {
    final Animator animator;

    public t(Animator animator) {
        this.animator = animator;
    }
}
