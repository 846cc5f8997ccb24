/*
 * Circles its centre while the game sleeps after the first 50 frames, and otherwise runs Mover's
 * timed animations.
 */
package com.cyrerex.journey.sprite;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;

public class Satellite extends Orbiter {

	@Override
	public void update(GameEngine game) {
		if(game.getFrameCount()>50 && game.getMode() == GameMode.MODE_SLEEPING){
			orbit();
		}else{
			super.update(game);
		}

	}
}
