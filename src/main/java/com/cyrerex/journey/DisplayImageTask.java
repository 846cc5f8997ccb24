/*
 * Runs on the UI thread to put a loaded drawable into its view with the loader's grow-in
 * animation, or to hide and redraw the view when there is none, logging how long it took.
 */
package com.cyrerex.journey;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class DisplayImageTask implements Runnable {

	final ImageLoader loader;
	Drawable drawable;
	ImageView target;

	public DisplayImageTask(ImageLoader loader, Drawable drawable, ImageView target) {
		this.loader = loader;
		this.drawable = drawable;
		this.target = target;
	}

	@Override
	public void run() {
		long time = System.currentTimeMillis();
		if (drawable != null) {

			loader.showDrawable(target, drawable, true);
		} else {
			loader.hideView(target);
			target.invalidate();
		}
		long end = System.currentTimeMillis();
		DebugLog.v("", " imageloading  inside run-  " + (end - time));

	}
};
