// Stand-in for the AndEngine game engine: a particle initializer, applied to each new particle.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public interface IParticleInitializer {

	void onInitializeParticle(Particle pParticle);

}
