package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;

import org.andengine.entity.Entity;

/**
 * Implementations return true only when they handled the mover.
 */
abstract class EventHandler {
	
	/**
	 * @return true if spawned (overridden to actually spawn)
	 */
	abstract boolean spawn(
			GameScene gameView,
			Mover spawnable, Entity scene);
}
