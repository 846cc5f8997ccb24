// Stand-in for the AndEngine game engine: the velocity particle initializer (random velocity within
// the ranges, units per second).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;

public class VelocityParticleInitializer implements IParticleInitializer {

	private final float minX;
	private final float maxX;
	private final float minY;
	private final float maxY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.minX = pMinVelocityX;
		this.maxX = pMaxVelocityX;
		this.minY = pMinVelocityY;
		this.maxY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.velocityX = this.minX + (float) Math.random() * (this.maxX - this.minX);
		pParticle.velocityY = this.minY + (float) Math.random() * (this.maxY - this.minY);
	}

}
