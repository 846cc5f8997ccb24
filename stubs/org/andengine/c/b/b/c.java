// Stand-in for the AndEngine game engine: a particle initializer, applied to each new particle.
package org.andengine.c.b.b;

public interface c {

	void onInitializeParticle(org.andengine.c.b.d pParticle);

}
