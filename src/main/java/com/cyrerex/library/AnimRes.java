/*
 * Holds one animation resource id, which ProgressView.animate passes to
 * AnimationUtils.loadAnimation.
 */
package com.cyrerex.library;

public final class AnimRes {
    
    public static final int progress_anim        = 0x7f04000c;
}
