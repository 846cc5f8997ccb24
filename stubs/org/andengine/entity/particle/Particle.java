// Stand-in for the AndEngine game engine: a particle, an entity that moves by its velocity and
// expires after its lifetime (0: never).
package org.andengine.entity.particle;

import org.andengine.entity.Entity;

public class Particle extends Entity {

	public float velocityX;
	public float velocityY;
	public float lifeTime;
	public float age;

	public Particle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		this.age += pSecondsElapsed;
		this.setPosition(this.getX() + this.velocityX * pSecondsElapsed, this.getY() + this.velocityY * pSecondsElapsed);
		super.onManagedUpdate(pSecondsElapsed);
	}

}
