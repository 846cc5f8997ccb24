/*
 * Maps animation progress onto frameCount equal steps, so an animation advances in jumps.
 */
package com.cyrerex.library;

import android.view.animation.Interpolator;

class SteppedInterpolator implements Interpolator {
    final ProgressView view;
    final int frameCount;
    
    SteppedInterpolator(ProgressView view, int frameCount) {
        this.view = view;
        this.frameCount = frameCount;
    }
    
    @Override
    public float getInterpolation(float input) {
        // Floors progress to the last finished step: with 12 frames, inputs 0.50 and 0.55 both map
        // to 6/12 = 0.5, and input 1.0 maps to 1.0.
        return (float) Math.floor(input * frameCount) / frameCount;
    }
}
