// Stand-in for the AndEngine game engine: the expire particle initializer (lifetime in seconds).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class ExpireParticleInitializer implements IParticleInitializer {

	private final float lifeTime;

	public ExpireParticleInitializer(final float pLifeTime) {
		this.lifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.lifeTime = this.lifeTime;
	}

}
