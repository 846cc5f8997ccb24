// Stand-in for the AndEngine game engine: the expire particle initializer (lifetime in seconds).
package org.andengine.c.b.b;

public class e implements c {

	private final float lifeTime;

	public e(final float pLifeTime) {
		this.lifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(final org.andengine.c.b.d pParticle) {
		pParticle.lifeTime = this.lifeTime;
	}

}
