package com.cyrerex.journey.view;

import android.view.View;

import com.d.a.t;
import com.d.a.u;

class FadeListener implements u {

	final FadeTimer ft;
	
	FadeListener( final FadeTimer pFt ) {
		this.ft = pFt;
	}
	
	@Override
	public void a(t arg0) {
	}

	/**
	 * INVISIBLE keeps the splash layout space, unlike GONE; the other three callbacks do nothing.
	 */
	@Override
	public void b(t arg0) {
		this.ft.main.coverView.setVisibility( View.INVISIBLE );
	}

	@Override
	public void c(t arg0) {
		
	}

	@Override
	public void d(t arg0) {
		
	}

}
