// Stand-in for the AndEngine game engine: a scene background showing one sprite (kept, not drawn).
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {

	private final Sprite sprite;

	public SpriteBackground(final Sprite pSprite) {
		this.sprite = pSprite;
	}

}
