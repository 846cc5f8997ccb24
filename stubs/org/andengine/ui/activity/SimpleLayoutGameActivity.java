// Stand-in for the AndEngine game engine: the simple layout game activity. On create it sets the
// layout getLayoutID(), takes the view getRenderSurfaceViewID() in it as the render surface, loads
// the resources onCreateResources() and makes the scene onCreateScene(). Touches on the surface are
// mapped into the camera (y pointing up) and handed to the scene's touch areas.
package org.andengine.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.debug.Debug;

public abstract class SimpleLayoutGameActivity extends BaseGameActivity {

	// load resources
	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.setContentView(this.getLayoutID());
		this.findViewById(this.getRenderSurfaceViewID()).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pEvent) {
				return SimpleLayoutGameActivity.this.onSurfaceTouch(pView, pEvent);
			}
		});
		try {
			this.onCreateResources();
		} catch (final IOException e) {
			// As on a device, the game is left without a scene.
			Debug.e(e);
			return;
		}
		this.mEngine.setScene(this.onCreateScene());
	}

	boolean onSurfaceTouch(final View pView, final MotionEvent pEvent) {
		final Scene scene = this.mEngine.getScene();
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
			final float[] xy = this.mEngine.getOptions().getCamera().toCameraCoordinates(pEvent.getX(p), pEvent.getY(p), pView.getWidth(), pView.getHeight());
			scene.onSceneTouch(pEvent.getPointerId(p), new TouchEvent(action), xy[0], xy[1]);
		}
		return true;
	}

}
