package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.sprite.Mover;
import org.andengine.entity.sprite.Sprite;

/**
 * Passes the Mover's position, angle and scale through on each update and keeps no state of its
 * own.
 */
public class PositionedSprite extends Sprite implements Updatable<Mover> {

	public PositionedSprite(float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public void update(final Mover mover) {
			setPosition(mover.getPosX(), mover.getPosY());
			setRotation((float) mover.getAngle());
			setScale(mover.getScale());
	}
}
