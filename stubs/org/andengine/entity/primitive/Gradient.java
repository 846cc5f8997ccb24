// Stand-in for the AndEngine game engine: a gradient rectangle. It keeps its two colours, direction
// and flags; nothing is drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class Gradient extends Entity {

	private final Color fromColor = new Color(1, 1, 1, 1);
	private final Color toColor = new Color(1, 1, 1, 1);
	private float vectorX;
	private float vectorY = -1;
	private boolean dither;
	private boolean fitToBounds;

	public Gradient(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	// gradient: colours and direction
	public void setGradient(final Color pFromColor, final Color pToColor, final float pVectorX,
			final float pVectorY) {
		this.fromColor.set(pFromColor);
		this.toColor.set(pToColor);
		this.vectorX = pVectorX;
		this.vectorY = pVectorY;
	}

	// to colour
	public void setToColor(final Color pToColor) {
		this.toColor.set(pToColor);
	}

	public void setGradientDitherEnabled(final boolean pDither) {
		this.dither = pDither;
	}

	public void setGradientFitToBounds(final boolean pFitToBounds) {
		this.fitToBounds = pFitToBounds;
	}

}
