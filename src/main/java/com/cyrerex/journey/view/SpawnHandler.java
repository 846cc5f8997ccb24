package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Scatterer;

/**
 * Acts only when a Scatterer is spawned into a Main scene. Any other pairing returns false and
 * leaves the scene untouched.
 */
class SpawnHandler extends EventHandler {

	Scatterer scatterer;
	org.andengine.c.a.h offscreenListener = new OffscreenListener(this);

	@Override
	boolean apply(GameScene scene, Mover data, org.andengine.c.a_2 sprite) {
		boolean applied = false;
		if (data instanceof Scatterer
				&& scene instanceof Main) {
			Main main = (Main) scene;
			// Stored in a field because OffscreenListener reads it when the modifier ends. A later
			// spawn overwrites it, so only the most recent scatterer is moved then.
			scatterer = (Scatterer) data;
			final org.andengine.c.b.a.c emitter = 
					new org.andengine.c.b.a.c(0, 0);
			scene.playSound(SoundEffect.POP);
			final org.andengine.c.b.a_2 
				starParticle =
				new org.andengine.c.b.a_2(
						emitter, 25, 50, 8,
						main.starTexture, main.C());
			starParticle.a(
					new org.andengine.c.b.b.a(
							-500, 500, -500, 500));
			starParticle.a(
					new org.andengine.c.b.b.e(0.8F));
			starParticle.a(
					new org.andengine.c.b.b.b(
							1, 0.3F));
			starParticle.a(
					new org.andengine.c.b.c.d(
							0, 2.5F, 0.4F, 1));
			org.andengine.c.a.b expire = new org.andengine.c.a.b(2.5F, offscreenListener);
			sprite.a(expire);
			sprite.c(starParticle);
			sprite.j(0);
			applied = true;
		}
		return applied;
	}
}
