/*
 * Wraps the stack of pending image requests that ImageManager pushes to and the worker pops from;
 * the stack object is the shared lock.
 */
package com.cyrerex.core;

import android.widget.ImageView;

import java.util.Iterator;
import java.util.Stack;

class ImageRequestQueue {

	final ImageManager manager;

	ImageRequestQueue(ImageManager imageManager) {
		this.manager = imageManager;
		pending = new Stack<ImageRequest>();
	}

	Stack<ImageRequest> pending;

	public void removeRequestsFor(ImageView view) {
		synchronized (pending) {
			for (Iterator<ImageRequest> it = pending.iterator(); it.hasNext();) {
				ImageRequest req = it.next();
				// Comparison is by identity, so every queued request for this exact view instance
				// is dropped.
				if (req.view == view)
					it.remove();
			}
		}
	}
}
