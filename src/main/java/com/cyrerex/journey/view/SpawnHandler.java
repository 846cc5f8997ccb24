/*
 * For a Scatterer in a Main scene, plays a pop sound, attaches a burst of star particles to the
 * sprite and sets the sprite's alpha to 0. After a 2.5 second delay, OffscreenListener moves the
 * scatterer and sprite to (-500, -500). For any other input it changes nothing and returns false.
 */
package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Scatterer;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;

class SpawnHandler extends EventHandler {

	Scatterer scatterer;
	IEntityModifierListener offscreenListener = new OffscreenListener(this);

	@Override
	boolean apply(GameScene scene, Mover data, Entity sprite) {
		boolean applied = false;
		if (data instanceof Scatterer
				&& scene instanceof Main) {
			Main main = (Main) scene;
			// Kept in a field so OffscreenListener can reach it when the delay finishes. Each
			// later Scatterer replaces it.
			scatterer = (Scatterer) data;
			final PointParticleEmitter emitter = 
					new PointParticleEmitter(0, 0);
			scene.playSound(SoundEffect.POP);
			// Emits 25 to 50 particles per second with at most 8 alive. Each particle gets a speed
			// between -500 and 500 on both axes, lives 0.8 seconds and starts with an alpha
			// between 1 and 0.3.
			final SpriteParticleSystem 
				starParticle =
				new SpriteParticleSystem(
						emitter, 25, 50, 8,
						main.starTexture, main.getVertexBufferObjectManager());
			starParticle.addParticleInitializer(
					new VelocityParticleInitializer(
							-500, 500, -500, 500));
			starParticle.addParticleInitializer(
					new ExpireParticleInitializer(0.8F));
			starParticle.addParticleInitializer(
					new AlphaParticleInitializer(
							1, 0.3F));
			// Scales from 0.4 to 1 over the span 0 to 2.5 seconds. With a 0.8 second life, a
			// particle ends near 0.4 + 0.6 × 0.8 / 2.5 ≈ 0.59.
			starParticle.addParticleModifier(
					new ScaleParticleModifier(
							0, 2.5F, 0.4F, 1));
			// The delay does nothing itself. Its finish, 2.5 seconds later, is what triggers
			// offscreenListener.
			DelayModifier expire = new DelayModifier(2.5F, offscreenListener);
			sprite.registerEntityModifier(expire);
			sprite.attachChild(starParticle);
			sprite.setAlpha(0);
			applied = true;
		}
		return applied;
	}
}
