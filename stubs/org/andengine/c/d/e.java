// Stand-in for the AndEngine game engine: the scene, root of the entity tree. Each frame it runs
// its update handlers, then the tree. A touch goes to the registered touch areas that contain the
// point, topmost (last in the tree) first, until one handles it; with binding on, the area that
// handled a down gets that pointer's later events.
package org.andengine.c.d;

import android.view.MotionEvent;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import org.andengine.engine.handler.IUpdateHandler;

public class e extends org.andengine.c.a_2 {

	private org.andengine.c.d.a.d background;
	private final ArrayList<d> touchAreas = new ArrayList<d>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private boolean bindOnActionDown;
	private final SparseArray<d> boundTouchAreas = new SparseArray<d>();

	// background
	public void a(final org.andengine.c.d.a.d pBackground) {
		this.background = pBackground;
	}

	// register a touch area
	public void a(final d pTouchArea) {
		this.touchAreas.add(pTouchArea);
	}

	// register an update handler
	public void a(final IUpdateHandler pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	// touch area binding on action down
	public void b(final boolean pBindOnActionDown) {
		this.bindOnActionDown = pBindOnActionDown;
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.a(pSecondsElapsed);
	}

	public boolean onSceneTouch(final int pPointerID, final org.andengine.input.a.a_2 pEvent, final float pX, final float pY) {
		final int action = pEvent.e();
		final d bound = this.boundTouchAreas.get(pPointerID);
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
		final ArrayList<d> areas = new ArrayList<d>(this.touchAreas);
		Collections.reverse(areas);
		Collections.sort(areas, (pA, pB) -> Integer.compare(rank(treeOrder, pB), rank(treeOrder, pA)));
		for (final d area : areas) {
			if (area != bound && area.contains(pX, pY) && this.dispatch(area, pEvent, pX, pY)) {
				if (this.bindOnActionDown && action == MotionEvent.ACTION_DOWN) {
					this.boundTouchAreas.put(pPointerID, area);
				}
				return true;
			}
		}
		return false;
	}

	private boolean dispatch(final d pArea, final org.andengine.input.a.a_2 pEvent, final float pX, final float pY) {
		final float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.a(pEvent, local[0], local[1]);
	}

	private static int rank(final IdentityHashMap<Object, Integer> pTreeOrder, final d pArea) {
		final Integer rank = pTreeOrder.get(pArea);
		return rank == null ? -1 : rank;
	}

	private void order(final org.andengine.c.a_2 pEntity, final IdentityHashMap<Object, Integer> pTreeOrder) {
		pTreeOrder.put(pEntity, pTreeOrder.size());
		for (int i = 0; i < pEntity.u(); i++) {
			this.order(pEntity.b(i), pTreeOrder);
		}
	}

}
