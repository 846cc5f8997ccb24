package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Scatterer;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Makes a scatter item fly upwards.
 */
class JumpEffect extends EventHandler {
 /**
  * Moves the sprite upwards if the item is a Scatterer that is not yet unclamped.
  */
 @Override
 boolean spawn(GameScene scene, Mover data, Entity sprite) {
  // prevent bouncing multiple times
  boolean applied = false;
  // Data that is not a Scatterer, and items already unclamped, return false and get no motion.
  if (data instanceof Scatterer && !((Scatterer) data).isUnclamped()) {
   applied = true;
   // −400 is used as the absolute end y, not as an offset from the sprite's position.
   float bounceHeight = -400f;
   float bounceUpSpeed = 1.5f;
   MoveModifier m1 = new MoveModifier(
     bounceUpSpeed,
     sprite.getX(),
     sprite.getY(),
     sprite.getX(),
     bounceHeight);
   sprite.registerEntityModifier(m1);
  }
  return applied;
 }
}
