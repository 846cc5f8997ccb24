// Stand-in for the AndEngine game engine: the alpha particle initializer (random alpha between the
// two values).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class AlphaParticleInitializer implements IParticleInitializer {

	private final float from;
	private final float to;

	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
		this.from = pMinAlpha;
		this.to = pMaxAlpha;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setAlpha(this.from + (float) Math.random() * (this.to - this.from));
	}

}
