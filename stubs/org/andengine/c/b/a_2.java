// Stand-in for the AndEngine game engine: the sprite particle system. It emits particles (child
// entities the size of the texture region) at a random rate between the two rates per second, up to
// the maximum alive, runs the initializers on each new one and the modifiers on each every frame,
// and detaches expired ones.
package org.andengine.c.b;

import java.util.ArrayList;
import org.andengine.entity.Entity;

public class a_2 extends Entity {

	private final org.andengine.c.b.a.c emitter;
	private final float rateMinimum;
	private final float rateMaximum;
	private final int particlesMaximum;
	private final org.andengine.opengl.c.c.b textureRegion;
	private final ArrayList<org.andengine.c.b.b.c> initializers = new ArrayList<org.andengine.c.b.b.c>();
	private final ArrayList<org.andengine.c.b.c.a> modifiers = new ArrayList<org.andengine.c.b.c.a>();
	private final ArrayList<d> particles = new ArrayList<d>();
	private float particlesDue;

	public a_2(final org.andengine.c.b.a.c pEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this.emitter = pEmitter;
		this.rateMinimum = pRateMinimum;
		this.rateMaximum = pRateMaximum;
		this.particlesMaximum = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
	}

	// add a particle initializer
	public void a(final org.andengine.c.b.b.c pInitializer) {
		this.initializers.add(pInitializer);
	}

	// add a particle modifier
	public void a(final org.andengine.c.b.c.a pModifier) {
		this.modifiers.add(pModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final d particle : new ArrayList<d>(this.particles)) {
			if (particle.lifeTime > 0 && particle.age >= particle.lifeTime) {
				this.particles.remove(particle);
				this.detachChild(particle);
			}
		}
		final float rate = this.rateMinimum + (float) Math.random() * (this.rateMaximum - this.rateMinimum);
		this.particlesDue += rate * pSecondsElapsed;
		for (; this.particlesDue >= 1; this.particlesDue--) {
			if (this.particles.size() < this.particlesMaximum) {
				final d particle = new d(this.emitter.x, this.emitter.y, this.textureRegion.b(), this.textureRegion.c());
				for (final org.andengine.c.b.b.c initializer : this.initializers) {
					initializer.onInitializeParticle(particle);
				}
				this.particles.add(particle);
				this.attachChild(particle);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
		for (final d particle : this.particles) {
			for (final org.andengine.c.b.c.a modifier : this.modifiers) {
				modifier.onUpdateParticle(particle);
			}
		}
	}

}
