// Stand-in for the AndEngine game engine: a particle modifier, applied to each particle every
// frame.
package org.andengine.c.b.c;

public interface a {

	void onUpdateParticle(org.andengine.c.b.d pParticle);

}
