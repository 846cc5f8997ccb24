// Stand-in for the AndEngine game engine: the alpha particle initializer (random alpha between the
// two values).
package org.andengine.c.b.b;

public class b implements c {

	private final float from;
	private final float to;

	public b(final float pMinAlpha, final float pMaxAlpha) {
		this.from = pMinAlpha;
		this.to = pMaxAlpha;
	}

	@Override
	public void onInitializeParticle(final org.andengine.c.b.d pParticle) {
		pParticle.setAlpha(this.from + (float) Math.random() * (this.to - this.from));
	}

}
