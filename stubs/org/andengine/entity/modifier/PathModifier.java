// Stand-in for the AndEngine game engine: the path modifier. It moves its entity along the path at
// a speed even over the path's length, telling its listener about the path and each leg (waypoint i
// runs from point i to point i + 1).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends SingleValueSpanEntityModifier {

	private final Path path;
	private final IPathModifierListener listener;
	private final float[] legEnds;
	private int waypoint = -1;

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pListener, final IEaseFunction pEase) {
		super(pDuration, 0, 1, null, pEase);
		this.path = pPath;
		this.listener = pListener;
		this.legEnds = new float[Math.max(0, pPath.count - 1)];
		float length = 0;
		for (int i = 0; i < this.legEnds.length; i++) {
			length += (float) Math.hypot(pPath.xs[i + 1] - pPath.xs[i], pPath.ys[i + 1] - pPath.ys[i]);
			this.legEnds[i] = length;
		}
	}

	@Override
	protected void apply(final IEntity pItem, final float pPercentage) {
		if (this.waypoint < 0) {
			this.waypoint = 0;
			if (this.listener != null) {
				this.listener.onPathStarted(this, pItem);
				this.listener.onPathWaypointStarted(this, pItem, 0);
			}
		}
		if (this.legEnds.length == 0) {
			if (this.path.count > 0) {
				pItem.setX(this.path.xs[0]);
				pItem.setY(this.path.ys[0]);
			}
			return;
		}
		final float distance = Math.max(0, Math.min(1, pPercentage)) * this.legEnds[this.legEnds.length - 1];
		int leg = 0;
		while (leg < this.legEnds.length - 1 && distance > this.legEnds[leg]) {
			leg++;
		}
		while (this.waypoint < leg) {
			if (this.listener != null) {
				this.listener.onPathWaypointFinished(this, pItem, this.waypoint);
				this.listener.onPathWaypointStarted(this, pItem, this.waypoint + 1);
			}
			this.waypoint++;
		}
		final float legStart = leg == 0 ? 0 : this.legEnds[leg - 1];
		final float legLength = this.legEnds[leg] - legStart;
		final float t = legLength <= 0 ? 1 : (distance - legStart) / legLength;
		pItem.setX(this.path.xs[leg] + (this.path.xs[leg + 1] - this.path.xs[leg]) * t);
		pItem.setY(this.path.ys[leg] + (this.path.ys[leg + 1] - this.path.ys[leg]) * t);
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		final float used = super.onStep(pSecondsElapsed, pItem);
		if (this.isDone() && this.listener != null) {
			this.listener.onPathWaypointFinished(this, pItem, this.waypoint);
			this.listener.onPathFinished(this, pItem);
		}
		return used;
	}

	@Override
	protected void onReset() {
		super.onReset();
		this.waypoint = -1;
	}

}
