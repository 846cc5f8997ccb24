// Stand-in for the AndEngine game engine: a touch event in scene coordinates.
package org.andengine.input.touch;

public class TouchEvent {

	private final int action;

	public TouchEvent(final int pAction) {
		this.action = pAction;
	}

	// action, as the MotionEvent ACTION_ codes
	public int getAction() {
		return this.action;
	}

	public boolean isActionUp() {
		return this.action == android.view.MotionEvent.ACTION_UP;
	}

}
