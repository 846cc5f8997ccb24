/*
 * Wraps the stack of pending icon requests that enqueueLoad pushes and IconLoadWorker pops; every
 * user locks on the stack itself.
 */
package com.cyrerex.core;

import android.widget.ImageView;

import java.util.Iterator;
import java.util.Stack;

class IconRequestQueue {

    final IconLoader loader;
    Stack<IconRequest> requests;

    IconRequestQueue(IconLoader loader) {
        this.loader = loader;
        requests = new Stack<IconRequest>();
    }

    /**
     * Removes each pending request for the same view object (identity, not equals) while holding
     * the stack's lock, so removal does not race pushes or pops.
     */
    public void removeRequestsFor(ImageView view) {
        synchronized (requests) {
            Iterator<IconRequest> i = requests.iterator();
            while(i.hasNext()) {
                IconRequest next = i.next();
                if(next.view == view) {
                    i.remove();
                }
            }
        }
    }
}
