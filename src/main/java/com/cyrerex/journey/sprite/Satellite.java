package com.cyrerex.journey.sprite;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;

public class Satellite extends Orbiter {

	@Override
	public void update(GameEngine me) {
		// Orbits only while sleeping after frame 50; otherwise it moves as a Mover.
		if(me.getFrameCount()>50 && me.getMode() == GameMode.MODE_SLEEPING){
			orbit();
		}else{
			super.update(me);
		}

	}
}
