// Stand-in for the AndEngine game engine: the sprite particle system. It emits particles (child
// entities the size of the texture region) at a random rate between the two rates per second, up to
// the maximum alive, runs the initializers on each new one and the modifiers on each every frame,
// and detaches expired ones.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {

	private final PointParticleEmitter emitter;
	private final float rateMinimum;
	private final float rateMaximum;
	private final int particlesMaximum;
	private final ITextureRegion textureRegion;
	private final ArrayList<IParticleInitializer> initializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> modifiers = new ArrayList<IParticleModifier>();
	private final ArrayList<Particle> particles = new ArrayList<Particle>();
	private float particlesDue;

	public SpriteParticleSystem(final PointParticleEmitter pEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.emitter = pEmitter;
		this.rateMinimum = pRateMinimum;
		this.rateMaximum = pRateMaximum;
		this.particlesMaximum = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
	}

	// add a particle initializer
	public void addParticleInitializer(final IParticleInitializer pInitializer) {
		this.initializers.add(pInitializer);
	}

	// add a particle modifier
	public void addParticleModifier(final IParticleModifier pModifier) {
		this.modifiers.add(pModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final Particle particle : new ArrayList<Particle>(this.particles)) {
			if (particle.lifeTime > 0 && particle.age >= particle.lifeTime) {
				this.particles.remove(particle);
				this.detachChild(particle);
			}
		}
		final float rate = this.rateMinimum + (float) Math.random() * (this.rateMaximum - this.rateMinimum);
		this.particlesDue += rate * pSecondsElapsed;
		for (; this.particlesDue >= 1; this.particlesDue--) {
			if (this.particles.size() < this.particlesMaximum) {
				final Particle particle = new Particle(this.emitter.x, this.emitter.y, this.textureRegion.getWidth(), this.textureRegion.getHeight());
				for (final IParticleInitializer initializer : this.initializers) {
					initializer.onInitializeParticle(particle);
				}
				this.particles.add(particle);
				this.attachChild(particle);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
		for (final Particle particle : this.particles) {
			for (final IParticleModifier modifier : this.modifiers) {
				modifier.onUpdateParticle(particle);
			}
		}
	}

}
