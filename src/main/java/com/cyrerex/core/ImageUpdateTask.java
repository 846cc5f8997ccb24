/*
 * Runs on the UI thread after a load. It shows the bitmap, or the tinted placeholder when the load
 * returned null. It then hides the progress bar and makes the image visible.
 */
package com.cyrerex.core;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageUpdateTask implements Runnable {

	final ImageManager manager;

	ImageView view;
	ProgressBar progressBar;
	Bitmap bitmap;
	String path;

	public ImageUpdateTask(ImageManager manager, Bitmap bitmap, ImageView view,
			ProgressBar progressBar, String path) {
		this.manager = manager;
		this.bitmap = bitmap;
		this.view = view;
		this.progressBar = progressBar;
		this.path = path;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			manager.setPlaceholder(view, path);
			view.invalidate();
		}
		manager.setLoadingState(false, view, progressBar);
	}
}
