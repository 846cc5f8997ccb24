/*
 * Drains the image request stack on a background thread: it pops a request, loads the bitmap
 * through ImageManager.loadBitmap, stores it in the static soft-reference cache, and posts an
 * ImageUpdateTask to the view's activity. The update is posted only while the view's tag still
 * equals the request path. The pending stack is both the lock and the wait/notify monitor, paired
 * with the push and notifyAll in ImageManager.enqueueLoad.
 */
package com.cyrerex.core;

import android.app.Activity;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * Single consumer of the image request stack. Runs until interrupted; an exception in one request
 * is printed and the loop goes on.
 */
class ImageLoaderWorker implements Runnable {

	final ImageManager manager;
	
	ImageLoaderWorker(ImageManager imageManager) {
		this.manager = imageManager;
	}

	@Override
	public void run() {
		while (true) {
			try {
				synchronized (manager.queue.pending) {
					if (manager.queue.pending.size() == 0) {
						// wait() releases the stack's lock until a push calls notifyAll; a wakeup
						// with nothing queued just falls through the size check below and loops.
						manager.queue.pending.wait();
					}
				}
				if (manager.queue.pending.size() != 0) {
					ImageRequest req;
					synchronized (manager.queue.pending) {
						// The unlocked size check above can go stale before the lock is taken, so
						// it is checked again while holding the lock.
						if (manager.queue.pending.size() == 0)
							continue;
						// pop takes the newest request first, so the most recently shown views
						// load before older ones.
						req = manager.queue.pending.pop();
					}
					Bitmap bmp = manager.loadBitmap(req.path);
					// A null bitmap is stored too; its reference yields null, so showWithProgress
					// treats it as a miss and enqueues again.
					ImageManager.bitmapCache.put(req.path,
							new SoftReference<Bitmap>(bmp));
					Object tag = req.view.getTag();
					// A recycled view may have been tagged with another URL since this request was
					// queued; in that case the stale bitmap is cached but not shown.
					if (tag != null && tag.equals(req.path)) {
						ImageUpdateTask updateTask = new ImageUpdateTask(manager,
								bmp, req.view, req.progressBar, req.path);
						((Activity) req.view.getContext())
								.runOnUiThread(updateTask);
					}
				}
				// interrupted() also clears the flag, which stops the loop when an interrupt
				// arrives outside wait().
				if (Thread.interrupted())
					break;
			} catch (InterruptedException e) {
				break;
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("ImageManager", "An error occurred when trying to get bitmap");
			}
		}
	}

}
