package com.cyrerex.journey.view.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleSprite extends Sprite implements Updatable<com.cyrerex.journey.sprite.Ship> {

	final float glowLimit = 1.5f;
	Sprite glow;
	float baseHeight;

	public ParticleSprite(float pX, float pY,
			ITextureRegion pTextureRegion, ITextureRegion pGlowTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		glow = new Sprite(0, 0, pGlowTextureRegion, pVertexBufferObjectManager);
		// Read once from the region's getHeight() at construction.
		baseHeight = pTextureRegion.getHeight();
		attachGlow(glow);
		setAnchorCenter(0.5F, 0.5F);
	}
	
	public float getBaseHeight() {
		return baseHeight;
	}

	public void attachGlow(Sprite glow) {
		attachChild(glow);
		float width = getWidth(); 
		glow.setAnchorCenterY(1);
		glow.setAnchorCenterX(0.5F);
		glow.setX((float) (width/2));
		glow.setY(0);
	}

	@Override
	public void update(final com.cyrerex.journey.sprite.Ship ship) {
		// Example: a speed ratio of 8 becomes 2, is capped at 1.5, then 0.7 is added for 2.2. The
		// random part takes it from 2.2 up to less than 2.7. A negative ratio yields 0 up to less
		// than 0.5.
		float ratio = (float) (ship.getSpeedRatio() / 4f);
		float scale = 0;
		if (!(ratio < 0)) {
			scale += Math.min(ratio, glowLimit) + 0.7F;
		}

		float newGlowScale = (float) (scale + (Math.random() * 0.5f));
		glow.setVisible(ship.isReady());
		glow.setScaleY(newGlowScale);
		setPosition(ship.getPosX(), ship.getPosY());
		setRotation((float) ship.getAngle());
		
		// When landing is broken, j gets 0.9 and g is left as it was. Otherwise j and g both get
		// 1.
		if (ship.isLandingBroken()) {
			setAlpha(0.9F);
		} else {
			setAlpha(1F);
			setScale(1F);
		}
	}
}
