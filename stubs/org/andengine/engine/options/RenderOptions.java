// Stand-in for the AndEngine game engine: the render options. Nothing is drawn, so the dithering
// flag is only kept.
package org.andengine.engine.options;

public class RenderOptions {

	private boolean dithering;

	public void setDithering(final boolean pDithering) {
		this.dithering = pDithering;
	}

}
