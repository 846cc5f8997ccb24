// Stand-in for the AndEngine game engine: a touch event in scene coordinates.
package org.andengine.input.touch;

public class TouchEvent {

	private final int mAction;

	public TouchEvent(final int pAction) {
		this.mAction = pAction;
	}

	// action, as the MotionEvent ACTION_ codes
	public int getAction() {
		return this.mAction;
	}

	// is action up
	public boolean isActionUp() {
		return this.mAction == android.view.MotionEvent.ACTION_UP;
	}

}
