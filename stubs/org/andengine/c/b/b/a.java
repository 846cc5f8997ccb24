// Stand-in for the AndEngine game engine: the velocity particle initializer (random velocity within
// the ranges, units per second).
package org.andengine.c.b.b;

public class a implements c {

	private final float minX;
	private final float maxX;
	private final float minY;
	private final float maxY;

	public a(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.minX = pMinVelocityX;
		this.maxX = pMaxVelocityX;
		this.minY = pMinVelocityY;
		this.maxY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final org.andengine.c.b.d pParticle) {
		pParticle.velocityX = this.minX + (float) Math.random() * (this.maxX - this.minX);
		pParticle.velocityY = this.minY + (float) Math.random() * (this.maxY - this.minY);
	}

}
