package com.cyrerex.journey.view;

import org.andengine.c.a.s;
import org.andengine.c.f.e;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;

/**
 * Button that queues two modifiers on main.satellite, the second carrying a StartListener.
 */
class StartButton extends e {

	final Main main;
	
	StartButton( final Main main,
						  final float x,
						  final float y,
						  b pTextureRegion,
						  final org.andengine.opengl.d.e pVertexBufferObjectManager ) {
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		this.main = main;
	}


	@Override
	public boolean a(a_2 event, float pX, float pY) {
		if( ! event.g() ) {
			return true;
		}
		// y() is called before the new modifiers are added to satellite.
		this.main.playSound( SoundEffect.POP );	
		
		this.main.satellite.y();
		this.main.satellite.a( new s( 2.2f, 0, 180 ));
		// 7/10f is 0.7 in float; written as 7/10 it would be integer 0.
		this.main.satellite.a( new org.andengine.c.a.b( 7/10f, new StartListener( this )));
		return true;
	}
}
