package com.cyrerex.journey;

import android.app.Activity;
import android.graphics.drawable.Drawable;

class ImageLoadWorker implements Runnable {
	final ImageLoader loader;

	ImageLoadWorker(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		try {
			// Any exception ends the loop. The interrupt is checked once per pass, and checking
			// clears the flag.
			while (true) {
				// Thread waits until there are images to load
				synchronized (loader.queue.stack) {
					// wait() requires holding the stack's monitor; notifyAll in enqueue wakes
					// it. The check is made under the same monitor, so no request slips in between.
					if (loader.queue.stack.size() == 0)
						loader.queue.stack.wait();
				}

				// When we have images to load
				if (loader.queue.stack.size() != 0) {
					ImageRequest imageToLoad;
					
					synchronized (loader.queue.stack) {
						imageToLoad = loader.queue.stack.pop();
					}

					Drawable icon = loader.loadDrawable(imageToLoad.url,
							loader.context);
					if (icon != null) {

						loader.cache.put(imageToLoad.url, icon);

						if (imageToLoad.view != null) {

							DisplayImageTask task = new DisplayImageTask(loader, icon,
									imageToLoad.view);

							// The view's context must be an Activity to reach the UI thread.
							Activity activity = (Activity) imageToLoad.view
									.getContext();
							activity.runOnUiThread(task);
						}
					}
				}

				if (Thread.interrupted())
					break;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	
}
