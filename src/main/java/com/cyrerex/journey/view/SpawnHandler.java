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

/**
 * Acts only when a Scatterer is spawned into a Main scene. Any other pairing returns false and
 * leaves the scene untouched.
 */
class SpawnHandler extends EventHandler {

	Scatterer scatterer;
	IEntityModifierListener offscreenListener = new OffscreenListener(this);

	@Override
	boolean spawn(GameScene gameView, Mover spawnable, Entity scene) {
		boolean ret = false;
		if (spawnable instanceof Scatterer
				&& gameView instanceof Main) {
			Main main = (Main) gameView;
			// Stored in a field because OffscreenListener reads it when the modifier ends. A later
			// spawn overwrites it, so only the most recent scatterer is moved then.
			scatterer = (Scatterer) spawnable;
			final PointParticleEmitter slash1 = 
					new PointParticleEmitter(0, 0);
			gameView.setState(SoundEffect.POP);
			final SpriteParticleSystem 
				starParticle =
				new SpriteParticleSystem(
						slash1, 25, 50, 8,
						main.starTexture, main.getVertexBufferObjectManager());
			starParticle.addParticleInitializer(
					new VelocityParticleInitializer(
							-500, 500, -500, 500));
			starParticle.addParticleInitializer(
					new ExpireParticleInitializer(0.8F));
			starParticle.addParticleInitializer(
					new AlphaParticleInitializer(
							1, 0.3F));
			starParticle.addParticleModifier(
					new ScaleParticleModifier(
							0, 2.5F, 0.4F, 1));
			DelayModifier expire = new DelayModifier(2.5F, offscreenListener);
			scene.registerEntityModifier(expire);
			scene.attachChild(starParticle);
			scene.setAlpha(0);
			ret = true;
		}
		return ret;
	}
}
