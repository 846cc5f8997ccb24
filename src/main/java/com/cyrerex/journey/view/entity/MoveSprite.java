package com.cyrerex.journey.view.entity;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MoveSprite extends Sprite {
	
	Engine engine;
	float repeats = 3;
	IEntityModifierListener listener = new PostMoveListener(this);

	public MoveSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Engine engine) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.engine = engine;
		setAnchorCenter(0.5F, 1f);
		setAlpha(0.8F);
	}
	
	/**
	 * Returns at once if centerSprite already has a MoveSprite child, so each parent gets at most
	 * one.
	 */
	public void attachTo(
			Entity centerSprite, int angle,
			int dist, float across) {
		// only one moving sprite per parent
		for (int i = 0; i < centerSprite.getChildCount(); i++) {
			if (centerSprite.getChildByIndex(i) instanceof MoveSprite) {
				return;
			}
		}
		// Stored before startMove reads it.
		repeats = across;
		setRotation(angle);
		setScale(dist);
		// The cast applies before the /2, so the division is integer. For getWidth() 100 and
		// getHeight() 80: (5 + 80) = 85, then 85 / 2 = 42.
		int orig = (int) (5 + Math.min(
				centerSprite.getWidth(), centerSprite.getHeight())) / 2;
		// Example: angle 90 gives -90 degrees, so sin is -1 and cos is 0. The offset (-42, 0) plus
		// half of getWidth() and getHeight() gives (8, 40).
		double angleRad = Math.toRadians(angle - 180);
		int x = (int) (Math.sin(angleRad) * orig);
		int y = (int) (Math.cos(angleRad) * orig);
		setPosition(x + (int) (centerSprite.getWidth() / 2),
				y + (int) (centerSprite.getHeight() / 2));
		centerSprite.attachChild(this);
		startMove();
	}
	
	void startMove() {
		// Fractions are truncated and anything below 1 becomes 1. For example, across 2.7 gives 2
		// and 0.4 gives 1.
		int repeats = (int) (this.repeats / 1);
		if (repeats < 1) {
			repeats = 1;
		}
		// forw runs from getScaleX() to twice getScaleX() and back returns. Both take 0.5. With
		// getScaleX() at 0, both ends are equal.
		float coord = getScaleX();
		ScaleModifier forw = 
				new ScaleModifier(1f/(2f), coord, 2f * coord);
		ScaleModifier back = 
				new ScaleModifier(1f/(2f), 2 * coord, coord);
		
		registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier (forw, back),
		repeats, listener));
	}
}
