// Stand-in for the AndEngine game engine: the render options. Nothing is drawn, so the dithering
// flag is only kept.
package org.andengine.b.c;

public class e {

	private boolean dithering;

	// dithering
	public void a(final boolean pDithering) {
		this.dithering = pDithering;
	}

}
