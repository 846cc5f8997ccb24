package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.sprite.Scatterer;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Follows a Scatterer's position on each update. count changes only through increment.
 */
public class TrackedSprite extends Sprite implements Updatable<Scatterer> {

	private int count = 0;

	public TrackedSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {		
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, DrawType.STATIC);
	}

	@Override
	public void update(final Scatterer scatterer) {
		setX((float) scatterer.getPosX());
		setY(scatterer.getPosY());
		// While the scatterer is unclamped, every update adds 4 to getRotation(), so the value
		// keeps growing.
		if (scatterer.isUnclamped()) {
			setRotation(getRotation() + 4);
		}
	}

	/**
	 * True when the scaled bounds of this sprite and the other entity, both centred on their
	 * positions, overlap.
	 */
	public boolean collidesWith(Entity other) {
		return Math.abs(getX() - other.getX()) * 2 < getWidth() * Math.abs(getScaleX()) + other.getWidth() * Math.abs(other.getScaleX())
				&& Math.abs(getY() - other.getY()) * 2 < getHeight() * Math.abs(getScaleX()) + other.getHeight() * Math.abs(other.getScaleX());
	}

	public int getCount() {
		return count; 
	}

	public void increment() {
		count++;
	}

}
