/*
 * Background loop for LabelManager: it waits on the pending stack, pops the newest request, skips
 * requests with no TextView, resolves the label text, and posts a LabelUpdateTask to the UI
 * thread. The task is posted only when the view's tag is the same AppItem object. The loop ends on
 * interrupt; other exceptions are printed and it continues.
 */
package com.cyrerex.core;

import android.app.Activity;

class LabelLoadWorker implements Runnable {

    final LabelManager loader;

    LabelLoadWorker(LabelManager loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        while (true) {
            try {
                synchronized (loader.queue.pending) {
                    if (loader.queue.pending.size() == 0) {
                        loader.queue.pending.wait();
                    }
                }

                if (loader.queue.pending.size() != 0) {
                    LabelRequest request;
                    synchronized (loader.queue.pending) {
                        // Checks again under the lock, because the unsynchronized size check above
                        // can be stale.
                        if (loader.queue.pending.size() == 0) continue;
                        request = loader.queue.pending.pop();
                    }

                    if(request.label==null){
                        continue;
                    }

                    String text = loader.resolveLabel(request.item, request.label.getContext());


                    Object tag = request.label.getTag();

                    // Compares by identity: the tag must be this exact AppItem instance, so an
                    // equal but distinct item counts as rebound and its text is dropped.
                    if (tag != null && tag == request.item) {
                        LabelUpdateTask task = new LabelUpdateTask(loader, text, request.label);


                        ((Activity) request.label.getContext())
                                .runOnUiThread(task);

                    }


                }

                if (Thread.interrupted()) break;
            } catch (InterruptedException ex) {
                break;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
