// Stand-in for the AndEngine game engine: a touch event in scene coordinates.
package org.andengine.input.a;

public class a_2 {

	private final int a;

	public a_2(final int pAction) {
		this.a = pAction;
	}

	// action, as the MotionEvent ACTION_ codes
	public int e() {
		return this.a;
	}

	// is action up
	public boolean g() {
		return this.a == android.view.MotionEvent.ACTION_UP;
	}

}
