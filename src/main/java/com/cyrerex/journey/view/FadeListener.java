package com.cyrerex.journey.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class FadeListener implements AnimatorListener {

	final FadeTimer ft;
	
	FadeListener( final FadeTimer pFt ) {
		this.ft = pFt;
	}
	
	@Override
	public void onAnimationCancel(Animator arg0) {
	}

	/**
	 * INVISIBLE keeps the splash layout space, unlike GONE; the other three callbacks do nothing.
	 */
	@Override
	public void onAnimationEnd(Animator arg0) {
		this.ft.main.coverView.setVisibility( View.INVISIBLE );
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		
	}

}
