// Stand-in for the AndEngine game engine: a particle, an entity that moves by its velocity and
// expires after its lifetime (0: never).
package org.andengine.c.b;

public class d extends org.andengine.c.a_2 {

	public float velocityX;
	public float velocityY;
	public float lifeTime;
	public float age;

	public d(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		this.age += pSecondsElapsed;
		this.b(this.i() + this.velocityX * pSecondsElapsed, this.j() + this.velocityY * pSecondsElapsed);
		super.a(pSecondsElapsed);
	}

}
