/*
 * Sprite that mirrors any Mover on each update, copying its position, angle and scale directly
 * with no smoothing and no stored state.
 */
package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.sprite.Mover;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PositionedSprite extends Sprite implements Updatable<Mover> {

	public PositionedSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public void update(final Mover mover) {
			setPosition(mover.getPosX(), mover.getPosY());
			setRotation((float) mover.getAngle());
			// The single scale value is applied to both axes.
			setScale(mover.getScale());
	}
}
