package com.cyrerex.journey.view;

import android.view.View;

import com.d.a.t;
import com.d.a.u;

class FadeListener implements u {

	final FadeTimer timer;
	
	FadeListener( final FadeTimer timer ) {
		this.timer = timer;
	}
	
	@Override
	public void a(t arg0) {
	}

	/**
	 * INVISIBLE keeps the splash layout space, unlike GONE; the other three callbacks do nothing.
	 */
	@Override
	public void b(t arg0) {
		this.timer.main.coverView.setVisibility( View.INVISIBLE );
	}

	@Override
	public void c(t arg0) {
		
	}

	@Override
	public void d(t arg0) {
		
	}

}
