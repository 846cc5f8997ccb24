/*
 * Places a Mover on a circle around a centre point and steps the orbit angle by a fixed speed each
 * time orbit is called.
 */
package com.cyrerex.journey.sprite;

import android.graphics.Point;

public class Orbiter extends Mover {

	protected double orbitAngle;
	protected double orbitSpeed;
	protected int orbitRadius;
	protected int centerX;
	protected int centerY;

	/**
	 * The angle is in degrees. With radius 200, 90 degrees gives an offset of (200, 0), and 45
	 * degrees gives (141, 141) after truncation.
	 */
	public Point computePosition() {
		double rads = Math.toRadians(orbitAngle);
		int x = (int) (orbitRadius * Math.sin(rads));
		int y = (int) (orbitRadius * Math.cos(rads));
		return new Point(x + centerX, y + centerY);
	}

	public double getOrbitAngle() {
		return orbitAngle;
	}

	public void setOrbitSpeed(double speed) {
		this.orbitSpeed = speed;
	}

	public void orbit() {
		orbitAngle += orbitSpeed;
		Point newPos = computePosition();
		posX = newPos.x;
		posY = newPos.y;
		// The sprite's rotation follows the orbit angle, and goes through any setAngle override.
		this.setAngle(orbitAngle);
	}

	public void setOrbitAngle(double orbitAngle) {
		this.orbitAngle = orbitAngle;
	}

	public void setOrbitRadius(int orbitRadius) {
		this.orbitRadius = orbitRadius;
	}

	public void setCenterX(int centerX) {
		this.centerX = centerX;
	}

	public void setCenterY(int centerY) {
		this.centerY = centerY;
	}

}
