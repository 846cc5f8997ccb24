// Stand-in for the AndEngine game engine: a gradient rectangle. It keeps its two colours, direction
// and flags; nothing is drawn.
package org.andengine.c.c;

import org.andengine.entity.Entity;

public class a_2 extends Entity {

	private final org.andengine.f.a.c.a fromColor = new org.andengine.f.a.c.a(1, 1, 1, 1);
	private final org.andengine.f.a.c.a toColor = new org.andengine.f.a.c.a(1, 1, 1, 1);
	private float vectorX;
	private float vectorY = -1;
	private boolean dither;
	private boolean fitToBounds;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	// gradient: colours and direction
	public void a(final org.andengine.f.a.c.a pFromColor, final org.andengine.f.a.c.a pToColor, final float pVectorX,
			final float pVectorY) {
		this.fromColor.set(pFromColor);
		this.toColor.set(pToColor);
		this.vectorX = pVectorX;
		this.vectorY = pVectorY;
	}

	// to colour
	public void b(final org.andengine.f.a.c.a pToColor) {
		this.toColor.set(pToColor);
	}

	// dither
	public void b(final boolean pDither) {
		this.dither = pDither;
	}

	// fit to bounds
	public void c(final boolean pFitToBounds) {
		this.fitToBounds = pFitToBounds;
	}

}
