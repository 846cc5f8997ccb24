/*
 * Holds position, rotation and scale for a sprite and animates them frame by frame. moveFromTo,
 * rotateFromTo and scaleFromTo turn a target and a frame count into a per-frame step and arm a
 * countdown. update, called once per frame, applies the steps and zeroes each one when its
 * countdown reaches 0.
 */
package com.cyrerex.journey.sprite;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;

public class Mover {
	protected float width;
	protected float height;
	protected int posX;
	protected int posY;
	protected double speedX;
	protected double speedY;	
	/** SCALE */
	protected float scaleSpeed;
	/**
	 * Scales both velocity components in update without changing the stored speeds.
	 */
	protected double speedMultiplier = 1;
	protected double angle = 0;
	protected double angleSpeed = 0;
	protected float scale = 1f;

	// frame countdowns for running animations; -1 means inactive
	private long speedTimer = -1;
	private long angleTimer = -1;
	private long scaleTimer = -1;
	double maxSpeed = 4;

	
	public void update(GameEngine game) {
				
        // Position moves before the timer check, so a move armed for N frames is applied N+1
        // times, the last on the update that stops it. Rotation and scale steps apply exactly N
        // times.
        posX += speedX * speedMultiplier;
        posY += speedY * speedMultiplier;

        // Speed is zeroed through the setters, so a subclass that overrides setSpeedX also sees
        // the reset.
        if (speedTimer == 0) {
			this.setSpeedX(0);
			this.setSpeedY(0);
			speedTimer = -1;
		}else{
			if (speedTimer > 0) {
				speedTimer--;
			}			
		}
        
        if (angleTimer == 0) {
			this.setAngleSpeed(0);
			angleTimer = -1;
		}else{
			if (angleTimer > 0) {
				angleTimer--;
				this.angle += this.angleSpeed;
				DebugLog.v("", getClass().getSimpleName()+" rotationChanger "+this.angle+"  "+ this.angleTimer+"  angleSpeed = "+angleSpeed);				
			}
		}
		
		if (scaleTimer == 0) {
			this.scaleSpeed = 0;
			scaleTimer = -1;
		}else{
			if (scaleTimer > 0) {
				scaleTimer--;
				this.scale += this.scaleSpeed;
			}
		}
	}
	
	public void setSpeedMultiplier(double multiplier) {
		this.speedMultiplier = multiplier;
	}

	public void setAngle(double angle) {
		this.angle = angle;
		DebugLog.i("", getClass().getSimpleName()+"setView_angle rotationChanger "+this.angle);

	}	
	
	public double getAngle() {
		return angle;
	}
	
	public void setAngleSpeed(double angleSpeed) {
		this.angleSpeed = angleSpeed;
	}
	
	public int getPosX() {
		return posX;
	}

	public Mover setPosX(int posX) {
		this.posX = posX;
		return this;
	}

	public int getPosY() {
		return posY;
	}

	public Mover setPosY(int posY) {
		this.posY = posY;
		return this;
	}

	public double getSpeedX() {
		return speedX;
	}

	public Mover setSpeedX(double speedX) {
		this.speedX = speedX;
		return this;
	}

	public double getSpeedY() {
		return speedY;
	}

	public Mover setSpeedY(double speedY) {
		this.speedY = speedY;
		return this;
	}
	
	
    public void scaleTo(float target, long duration) {
		scaleFromTo(this.scale, target, duration);
}
	
	/**
	 * Example: scaling from 0.5 to 1.0 over 10 frames gives a step of 0.05 and reaches about 1.0
	 * after the tenth update. A zero duration makes the step infinite or NaN.
	 */
	public void scaleFromTo(float initialSize, float target, long duration) {
		this.scale = initialSize;
		this.scaleSpeed = (target - initialSize) / duration;

		this.scaleTimer = duration;
    }
	
	public void moveTo(int x, int y,long duration) {
		moveFromTo(getPosX(), getPosY(), x, y, duration);
    }
	
	

	/**
	 * Speeds come from whole-number deltas divided by a long: 100 pixels over 50 frames gives 2
	 * per frame. A zero duration throws ArithmeticException.
	 */
	public void moveFromTo(int x1, int y1, int x2, int y2, long duration) {
		
		double speedX = 0;
		double speedY = 0;
		
		this.setPosX(x1);
		this.setPosY(y1);
		
		speedX = (x2 - x1) / duration ;		
		speedY = (y2 - y1) / duration;
		this.setSpeedX(speedX);
		this.setSpeedY(speedY);

		this.speedTimer = duration;
    }
	
	public void rotateTo(double toAngle, long duration) {
		rotateFromTo(this.getAngle(), toAngle, duration);
    }
	

	/**
	 * Unlike moveFromTo, a zero duration here gives an infinite or NaN step rather than an
	 * exception, because the division is done in double.
	 */
	public void rotateFromTo(double fromAngle, double toAngle, long duration) {
		DebugLog.d("",  getClass().getSimpleName()+ " rotationChanger "+fromAngle+" to " + toAngle + "  for " +duration);
		
		this.setAngle(fromAngle);
		this.angleSpeed = (toAngle - fromAngle) / duration;
		this.angleTimer = duration;
    }

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}
	
	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}	

	public float getScale() {
		return scale;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}
	
	/**
	 * Allows 100 pixels of slack past the left, right and top edges and 300 below the bottom edge:
	 * on an 800 by 1280 screen, y must exceed 1580 to count as off screen.
	 */
	public boolean isOffScreen(int screenWidth, int screenHeight) {
		return getPosX() < -100 || getPosX() > screenWidth+100 || getPosY() < -100 || getPosY() > screenHeight+300;
		
	}
	
	
}
