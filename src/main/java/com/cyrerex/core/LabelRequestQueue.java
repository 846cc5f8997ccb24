/*
 * Wraps the stack of pending label requests; the stack object is the lock shared with
 * LabelManager.enqueueLoad.
 */
package com.cyrerex.core;

import android.widget.TextView;

import java.util.Iterator;
import java.util.Stack;

class LabelRequestQueue {
	final LabelManager manager;

	LabelRequestQueue(LabelManager labelManager) {
		this.manager = labelManager;
		pending = new Stack<LabelRequest>();
	}

	Stack<LabelRequest> pending;

	public void removeRequestsFor(TextView view) {
		synchronized (pending) {
			for (Iterator<LabelRequest> it = pending.iterator(); it.hasNext();) {
				LabelRequest req = it.next();
				// Matches by identity, so all queued requests for this TextView instance are
				// removed.
				if (req.label == view)
					it.remove();
			}
		}
	}
}
