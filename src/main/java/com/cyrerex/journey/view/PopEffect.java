package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.sprite.Scatterer;

import org.andengine.entity.Entity;

/**
 * A pop effect on a scatter item.
 */
class PopEffect extends EventHandler {
  /**
   * Sends the Scatterer Item a pop upwards and sideways.
   */
  @Override
  boolean spawn(GameScene scene, Mover data, Entity sprite) {
    boolean applied = false;
    if (data instanceof Scatterer) {
      Scatterer item = (Scatterer) data;
      // do not allow the pop effect to occur more than once
      if (item.isUnclamped() == false) {
        applied = true;
        scene.setState(SoundEffect.POP);
        // The flag is set before the speeds, so a later hit from this effect or JumpEffect is
        // turned away.
        item.setUnclamped(true);
        // angle lies in [−4, 4). explode = (angle + 1) × 5 then lies in [−15, 25), and the
        // vertical speed is a third of it: angle 2 gives 15 and 5.
        double angle = Math.random() * 8 - 4.0;
        double enoughArc = 1;
        int speed = 5;
        double explode = (angle + enoughArc) * speed;
        item.setSpeedX(explode);
        item.setSpeedY(explode / 3);
        sprite.setScale(0.4f);
        applied = true;
      }
    }
    return applied;
  }

}
