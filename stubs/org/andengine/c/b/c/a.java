package org.andengine.c.b.c;

/**
 * Stand-in for the AndEngine game engine: a particle modifier, applied to each particle every
 * frame.
 */
public interface a {

	void onUpdateParticle(org.andengine.c.b.d pParticle);

}
