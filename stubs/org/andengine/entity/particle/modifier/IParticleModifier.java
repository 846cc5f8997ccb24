// Stand-in for the AndEngine game engine: a particle modifier, applied to each particle every
// frame.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

public interface IParticleModifier {

	void onUpdateParticle(Particle pParticle);

}
