package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.LevelManager;
import com.cyrerex.journey.sprite.Planet;
import com.cyrerex.journey.view.TextureCache;

import java.util.Map;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds one child sprite per image name from TextureCache. select passes true to the matching
 * child's setVisible() and false to all the others.
 */
public class SpriteSelector extends Sprite implements Updatable<Planet> {

	Map<String, Sprite> sprites;
	String selected;

	public static SpriteSelector create(float pX, float pY,
			VertexBufferObjectManager pVertexBufferObjectManager, LevelManager levelManager) {
		// getInstance is called twice with the same levelManager, once for the sprites and once
		// for the moon.png texture.
		Map<String, Sprite> spriteMap = TextureCache.getInstance(levelManager).createSprites(pVertexBufferObjectManager);
		ITextureRegion texture =
				TextureCache.getInstance(levelManager).getTexture("moon.png");
		return new SpriteSelector(pX, pY,
						texture, pVertexBufferObjectManager, spriteMap);
	}
	public SpriteSelector(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Map<String, Sprite> sprites) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setAlpha(0);
		this.sprites = sprites;
		for (java.util.Map.Entry<String, Sprite> entry : this.sprites.entrySet()) {
			Sprite target = entry.getValue();
			// Each child gets half its own getWidth() and getHeight() and starts with
			// setVisible(false), so none is selected until the first update.
			target.setPosition((float) (target.getWidth()/2), (float) (target.getHeight()/2));
			target.setVisible(false);
			attachChild(target);
		}
	}

	@Override
	public void update(Planet updatable) {
		select(updatable.getImageName());
		setPosition(updatable.getPosX(), updatable.getPosY());
		setRotation((float) updatable.getAngle());
		setScale(updatable.getScale());
	}

	void select(String imageName) {
		// Runs only when the name changes, so repeated updates with the same name skip the loop.
		// An unknown name passes false to every child. imageName must not be null.
		if (selected == null
				|| !selected.equals(imageName)) {
			DebugLog.d2("", selected + " now will be " + imageName);
			selected = imageName;
			for (java.util.Map.Entry<String, Sprite> entry : this.sprites.entrySet()) {
				boolean mySel = imageName.equals(entry.getKey());
				Sprite toSel = entry.getValue();
				toSel.setVisible(mySel);
			}
		}
	}
}
