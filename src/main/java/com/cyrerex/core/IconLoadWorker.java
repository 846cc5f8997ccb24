/*
 * Background loop for IconLoader: it waits on the loader's shared request stack, pops the newest
 * request, resolves the drawable through the loader, and posts an IconUpdateRunnable to the UI
 * thread. The result is posted only if the view's tag still equals the item title. The loop ends
 * on interrupt.
 */
package com.cyrerex.core;

import android.app.Activity;
import android.graphics.drawable.Drawable;

class IconLoadWorker implements Runnable {

    final IconLoader loader;

    IconLoadWorker(IconLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Waits on the stack's monitor until enqueueLoad pushes a request and calls
                // notifyAll.
                synchronized (loader.requestQueue.requests) {
                    if (loader.requestQueue.requests.size() == 0) {
                        loader.requestQueue.requests.wait();
                    }
                }

                if (loader.requestQueue.requests.size() != 0) {
                    IconRequest request;
                    synchronized (loader.requestQueue.requests) {
                        // Checks again under the lock, since the unsynchronized size check above
                        // can be stale by now.
                        if (loader.requestQueue.requests.size() == 0) continue;
                        request = loader.requestQueue.requests.pop();
                    }

                    Drawable icon = loader.resolveIcon(request.item, request.view);

                    Object tag = request.view.getTag();
                    // A view rebound to another item carries a new tag from loadIcon, so an icon
                    // resolved for the old item is dropped.
                    if (tag != null && tag.equals(request.item.getTitle())) {
                        IconUpdateRunnable task = new IconUpdateRunnable(loader,
                                icon, request.view);

                        ((Activity) request.view.getContext())
                                .runOnUiThread(task);

                    }
                }

                // Thread.interrupted also clears the flag; an interrupt seen here stops the
                // worker.
                if (Thread.interrupted()) break;
            } catch (InterruptedException ex) {
                break;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
