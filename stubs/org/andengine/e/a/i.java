// Stand-in for the AndEngine game engine: the simple layout game activity. On create it sets the
// layout d(), takes the view e() in it as the render surface, loads the resources b() and makes the
// scene c(). Touches on the surface are mapped into the camera (y pointing up) and handed to the
// scene's touch areas.
package org.andengine.e.a;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public abstract class i extends b {

	// load resources
	protected abstract void b() throws IOException;

	// scene
	protected abstract Scene c();

	// layout id
	protected abstract int d();

	// render surface view id
	protected abstract int e();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.setContentView(this.d());
		this.findViewById(this.e()).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pEvent) {
				return i.this.onSurfaceTouch(pView, pEvent);
			}
		});
		try {
			this.b();
		} catch (final IOException e) {
			// As on a device, the game is left without a scene.
			org.andengine.f.d.a.a(e);
			return;
		}
		this.y.setScene(this.c());
	}

	boolean onSurfaceTouch(final View pView, final MotionEvent pEvent) {
		final Scene scene = this.y.getScene();
		if (scene == null) {
			return false;
		}
		int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		final boolean single = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP;
		for (int p = 0; p < pEvent.getPointerCount(); p++) {
			if (single && p != pEvent.getActionIndex()) {
				continue;
			}
			final float[] xy = this.y.getOptions().getCamera().toCameraCoordinates(pEvent.getX(p), pEvent.getY(p), pView.getWidth(), pView.getHeight());
			scene.onSceneTouch(pEvent.getPointerId(p), new TouchEvent(action), xy[0], xy[1]);
		}
		return true;
	}

}
