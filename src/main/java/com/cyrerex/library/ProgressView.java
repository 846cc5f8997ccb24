/*
 * Provides an ImageView that starts a looping progress animation as soon as it is inflated with
 * XML attributes. The attribute constructors read a frame count and a duration from
 * StyleableRes.ProgressView and pass them to animate. animate loads the animation resource and
 * gives it a SteppedInterpolator, so it moves in discrete jumps rather than smoothly. The
 * Context-only constructor starts nothing; callers must call animate themselves.
 */
package com.cyrerex.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ProgressView extends ImageView {
   
    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAnimation(attrs);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimation(attrs);
    }

    public ProgressView(Context context) {
        super(context);
    }
    
    /**
     * Reads frameCount (default 12) and duration (default 1000 ms) before recycle, which must come
     * last because the TypedArray may not be read after it is returned.
     */
    private void setAnimation(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                StyleableRes.ProgressView);
        int frameCount = array.getInt(StyleableRes.ProgressView_frameCount, 12);
        int duration = array.getInt(StyleableRes.ProgressView_duration, 1000);
        array.recycle();
        animate(frameCount, duration);
    }
    
    /**
     * With the defaults, 1000 ms split into 12 steps shows each frame for about 83 ms before
     * jumping to the next.
     */
    public void animate(int frameCount, int duration) {
        Animation a = AnimationUtils.loadAnimation(getContext(), AnimRes.progress_anim);
        a.setDuration(duration);
        
        a.setInterpolator(new SteppedInterpolator(this, frameCount));
        
        startAnimation(a);
    }
}
