/*
 * A Mover whose horizontal speed is capped at 4 either way unless it is unclamped, and the cap
 * also covers the speed changes Mover makes through setSpeedX.
 */
package com.cyrerex.journey.sprite;

import android.graphics.Point;

import java.util.Random;

public class Scatterer extends Mover {

	private boolean unclamped;
	double speedLimit = 4;

	
	
	public void setUnclamped(boolean unclamped) {
		this.unclamped = unclamped;
	}

	public boolean isUnclamped() {
		return unclamped;
	}

	
	@Override
	public Mover setSpeedX(double speedX) {
		if (!unclamped) {
			if (speedX > speedLimit) {
				speedX = speedLimit;
			} else if (speedX < -speedLimit) {
				speedX = -speedLimit;
			}
		}
		this.speedX = speedX;
		return this;
	}

	public Point randomPosition(Point imageSize) {
		Random r = new Random();
		Point pt = new Point(0, 0);

		// x falls in [-2000, -1001] and y in [1000, 1999].
		int x = r.nextInt(1000) - 2000;
		int y = r.nextInt(1000) + 1000;

		pt.set(x, y);
		return pt;
	}

}
