package com.cyrerex.journey;

import android.widget.ImageView;

import java.util.Iterator;
import java.util.Stack;

/** Stores the list of bitmaps to be loaded */
class RequestQueue {
	
	
	final ImageLoader owner;

	Stack<ImageRequest> stack;
	
	
	RequestQueue(final ImageLoader owner) {
		this.owner = owner;

		stack = new Stack<ImageRequest>();

		

	}

	/** Removes all requests for the given ImageView from the queue */
	public void cancelFor(ImageView view) {
		// Iterating needs the stack's monitor held so the worker cannot pop mid-scan.
		synchronized (stack) {
			Iterator<ImageRequest> i = stack.iterator();
			ImageRequest request;
			while (i.hasNext()) {
				request = i.next();
				// Matches by identity.
				if (request.view == view) {
					i.remove();
				}
			}

		}
	}

	

}
