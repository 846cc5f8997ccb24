// Stand-in for the AndEngine game engine: the point particle emitter; particles start at its point.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {

	public final float x;
	public final float y;

	public PointParticleEmitter(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

}
