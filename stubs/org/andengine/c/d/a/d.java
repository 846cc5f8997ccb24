// Stand-in for the AndEngine game engine: a scene background showing one sprite (kept, not drawn).
package org.andengine.c.d.a;

public class d {

	private final org.andengine.c.f.e sprite;

	public d(final org.andengine.c.f.e pSprite) {
		this.sprite = pSprite;
	}

}
