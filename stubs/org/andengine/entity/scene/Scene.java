// Stand-in for the AndEngine game engine: the scene, root of the entity tree. Each frame it runs
// its update handlers, then the tree. A touch goes to the registered touch areas that contain the
// point, topmost (last in the tree) first, until one handles it; with binding on, the area that
// handled a down gets that pointer's later events.
package org.andengine.entity.scene;

import android.view.MotionEvent;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private SpriteBackground background;
	private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private boolean bindOnActionDown;
	private final SparseArray<ITouchArea> boundTouchAreas = new SparseArray<ITouchArea>();

	public void setBackground(final SpriteBackground pBackground) {
		this.background = pBackground;
	}

	// register a touch area
	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.touchAreas.add(pTouchArea);
	}

	// register an update handler
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pBindOnActionDown) {
		this.bindOnActionDown = pBindOnActionDown;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouch(final int pPointerID, final TouchEvent pEvent, final float pX, final float pY) {
		final int action = pEvent.getAction();
		final ITouchArea bound = this.boundTouchAreas.get(pPointerID);
		if (bound != null) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				this.boundTouchAreas.remove(pPointerID);
			}
			if (this.dispatch(bound, pEvent, pX, pY)) {
				return true;
			}
		}
		final IdentityHashMap<Object, Integer> treeOrder = new IdentityHashMap<Object, Integer>();
		this.order(this, treeOrder);
		final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(this.touchAreas);
		Collections.reverse(areas);
		Collections.sort(areas, (pA, pB) -> Integer.compare(rank(treeOrder, pB), rank(treeOrder, pA)));
		for (final ITouchArea area : areas) {
			if (area != bound && area.contains(pX, pY) && this.dispatch(area, pEvent, pX, pY)) {
				if (this.bindOnActionDown && action == MotionEvent.ACTION_DOWN) {
					this.boundTouchAreas.put(pPointerID, area);
				}
				return true;
			}
		}
		return false;
	}

	private boolean dispatch(final ITouchArea pArea, final TouchEvent pEvent, final float pX, final float pY) {
		final float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}

	private static int rank(final IdentityHashMap<Object, Integer> pTreeOrder, final ITouchArea pArea) {
		final Integer rank = pTreeOrder.get(pArea);
		return rank == null ? -1 : rank;
	}

	private void order(final Entity pEntity, final IdentityHashMap<Object, Integer> pTreeOrder) {
		pTreeOrder.put(pEntity, pTreeOrder.size());
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			this.order(pEntity.getChildByIndex(i), pTreeOrder);
		}
	}

}
