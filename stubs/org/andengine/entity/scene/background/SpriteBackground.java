// Stand-in for the AndEngine game engine: a scene background showing one sprite (kept, not drawn).
package org.andengine.entity.scene.background;

public class SpriteBackground {

	private final org.andengine.c.f.e sprite;

	public SpriteBackground(final org.andengine.c.f.e pSprite) {
		this.sprite = pSprite;
	}

}
