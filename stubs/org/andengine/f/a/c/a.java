// Stand-in for the AndEngine game engine: a colour (red, green, blue, alpha, 0 to 1), with the
// constants the game uses.
package org.andengine.f.a.c;

public class a {

	// white
	public static final a a = new a(1, 1, 1, 1);
	// red
	public static final a c = new a(1, 0, 0, 1);
	// yellow
	public static final a d = new a(1, 1, 0, 1);
	// blue
	public static final a g = new a(0, 0, 1, 1);
	// transparent
	public static final a i = new a(0, 0, 0, 0);

	private float red;
	private float green;
	private float blue;
	private float alpha;

	public a(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public a(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
		this.alpha = pAlpha;
	}

	// alpha
	public void a(final float pAlpha) {
		this.alpha = pAlpha;
	}

	public float getAlpha() {
		return this.alpha;
	}

	public void set(final a pColor) {
		this.red = pColor.red;
		this.green = pColor.green;
		this.blue = pColor.blue;
		this.alpha = pColor.alpha;
	}

}
