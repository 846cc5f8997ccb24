// Stand-in for the AndEngine game engine: a colour (red, green, blue, alpha, 0 to 1), with the
// constants the game uses.
package org.andengine.util.adt.color;

public class Color {

	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color RED = new Color(1, 0, 0, 1);
	public static final Color YELLOW = new Color(1, 1, 0, 1);
	public static final Color BLUE = new Color(0, 0, 1, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	private float red;
	private float green;
	private float blue;
	private float alpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
		this.alpha = pAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.alpha = pAlpha;
	}

	public float getAlpha() {
		return this.alpha;
	}

	public void set(final Color pColor) {
		this.red = pColor.red;
		this.green = pColor.green;
		this.blue = pColor.blue;
		this.alpha = pColor.alpha;
	}

}
