package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Scatterer;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifierListener;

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
			final org.andengine.c.b.a.c slash1 = 
					new org.andengine.c.b.a.c(0, 0);
			gameView.setState(SoundEffect.POP);
			final org.andengine.c.b.a_2 
				starParticle =
				new org.andengine.c.b.a_2(
						slash1, 25, 50, 8,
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
			DelayModifier expire = new DelayModifier(2.5F, offscreenListener);
			scene.registerEntityModifier(expire);
			scene.attachChild(starParticle);
			scene.setAlpha(0);
			ret = true;
		}
		return ret;
	}
}
