// Stand-in for the AndEngine game engine: the entity. It keeps position (the anchor point, by
// default the centre, y pointing up), size, rotation (clockwise), scale, colour and alpha,
// visibility, children and modifiers; each frame onManagedUpdate(float) runs its modifiers, then
// its children. It is also a touch area: local coordinates start at its bottom-left corner. Nothing
// is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity, ITouchArea {

	private float x;
	private float y;
	private float width;
	private float height;
	private float anchorX = 0.5f;
	private float anchorY = 0.5f;
	private float rotation;
	private float scaleX = 1;
	private float scaleY = 1;
	private int zIndex;
	private boolean visible = true;
	private final Color tint = new Color(1, 1, 1, 1);
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	// ===========================================================
	// Update
	// ===========================================================

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	// managed update: modifiers, then children
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.modifiers)) {
			if (this.modifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					this.modifiers.remove(modifier);
				}
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.children)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// register a modifier; it is removed once finished
	public void registerEntityModifier(final IEntityModifier pModifier) {
		this.modifiers.add(pModifier);
	}

	public int getEntityModifierCount() {
		return this.modifiers.size();
	}

	public void clearEntityModifiers() {
		this.modifiers.clear();
	}

	// ===========================================================
	// Children
	// ===========================================================

	// attach a child
	public void attachChild(final Entity pEntity) {
		if (pEntity.parent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.children.add(pEntity);
		pEntity.parent = this;
	}

	// detach a child; false when it was not a child
	public boolean detachChild(final Entity pEntity) {
		if (!this.children.remove(pEntity)) {
			return false;
		}
		pEntity.parent = null;
		return true;
	}

	// detach self from the parent; false when it has none
	public boolean detachSelf() {
		return this.parent != null && this.parent.detachChild(this);
	}

	public int getChildCount() {
		return this.children.size();
	}

	// child at
	public Entity getChildByIndex(final int pIndex) {
		return this.children.get(pIndex);
	}

	// ===========================================================
	// Position, size, anchor
	// ===========================================================

	@Override
	public void setX(final float pX) {
		this.x = pX;
	}

	@Override
	public void setY(final float pY) {
		this.y = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public void setWidth(final float pWidth) {
		this.width = pWidth;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	// anchor centre x, as a fraction of the width
	public void setAnchorCenterX(final float pAnchorX) {
		this.anchorX = pAnchorX;
	}

	// anchor centre y, as a fraction of the height
	public void setAnchorCenterY(final float pAnchorY) {
		this.anchorY = pAnchorY;
	}

	// anchor centre
	public void setAnchorCenter(final float pAnchorX, final float pAnchorY) {
		this.anchorX = pAnchorX;
		this.anchorY = pAnchorY;
	}

	// ===========================================================
	// Rotation, scale, colour, visibility, z-index
	// ===========================================================

	// rotation in degrees, clockwise, about the centre
	public void setRotation(final float pRotation) {
		this.rotation = pRotation;
	}

	public float getRotation() {
		return this.rotation;
	}

	// scale, about the centre
	public void setScale(final float pScale) {
		this.scaleX = pScale;
		this.scaleY = pScale;
	}

	public void setScaleY(final float pScaleY) {
		this.scaleY = pScaleY;
	}

	public float getScaleX() {
		return this.scaleX;
	}

	// colour, alpha included
	public void setColor(final Color pColor) {
		this.tint.set(pColor);
	}

	public void setAlpha(final float pAlpha) {
		this.tint.setAlpha(pAlpha);
	}

	public float getAlpha() {
		return this.tint.getAlpha();
	}

	public void setVisible(final boolean pVisible) {
		this.visible = pVisible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	// z-index
	public void setZIndex(final int pZIndex) {
		this.zIndex = pZIndex;
	}

	// ===========================================================
	// Touch area
	// ===========================================================

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] local = this.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= this.width && local[1] <= this.height;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pSceneX, final float pSceneY) {
		final float[] point = this.parent == null ? new float[] { pSceneX, pSceneY }
				: this.parent.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		final float centerX = this.width / 2;
		final float centerY = this.height / 2;
		final float dx = point[0] - this.x + this.anchorX * this.width - centerX;
		final float dy = point[1] - this.y + this.anchorY * this.height - centerY;
		final double radians = Math.toRadians(this.rotation);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		point[0] = centerX + (dx * cos - dy * sin) / this.scaleX;
		point[1] = centerY + (dx * sin + dy * cos) / this.scaleY;
		return point;
	}

}
