package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;

import org.andengine.entity.Entity;

/**
 * Implementations return true only when they handled the mover.
 */
abstract class EventHandler {
	
	/**
	 * @return true if the effect was applied
	 */
	abstract boolean apply(
			GameScene scene,
			Mover data, Entity sprite);
}
