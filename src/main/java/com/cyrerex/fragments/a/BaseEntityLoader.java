package com.cyrerex.fragments.a;

import android.content.Context;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Base list loader. It caches the last result in items and calls v() whenever an observed
 * Observable updates.
 */
public abstract class BaseEntityLoader<T> extends android.support.v4.a.a implements
        Observer {

    List<T> items;
    Observer observer;

    @Override
    public void a(Object data) {
        afterDeliver((List<T>) data);
    }

    @Override
    public void b(Object data) {
        deliverEntities((List<T>) data);
    }

    @Override
    public Object d() {
        return loadEntities();
    }

    public BaseEntityLoader(Context context) {
        super(context);
    }

    public void deliverEntities(List<T> answer) {
        if (i() && answer != null) {
            releaseEntities(answer);
        }
        // The result is cached even when it is not delivered, so the next k() can hand it out
        // without loading.
        List<T> oldItems = this.items;
        this.items = answer;
        if (g()) {
            super.b(items);
        }
        // Only the result this one replaces is released, not the one just delivered.
        if (oldItems != null && oldItems != answer) {
            releaseEntities(oldItems);
        }
    }

    /**
     * Handles a request to start the Loader.
     */
    @Override
    protected void k() {
        if (items != null) {
            // If we currently have a result available, deliver it
            // immediately.
            deliverEntities(items);
        }
        if (s() || items == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            l();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override
    protected void n() {
        // Attempt to cancel the current load task if possible.
        b();
    }

    /**
     * Handles a request to cancel a load.
     */
    public void afterDeliver(List<T> items) {
        super.a(items);
        releaseEntities(items);
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override
    protected void r() {
        super.r();
        // Ensure the loader is stopped
        n();
        // Clearing the cache makes the next k() find items null and start a fresh load.
        if (items != null) {
            releaseEntities(items);
            items = null;
        }
    }

    /**
     * Hook for subclasses that hold something per result; DirectoryEntityLoader uses it to stop
     * its directory watcher.
     */
    protected void releaseEntities(List<T> items) {
        // For a simple List<> there is nothing to do.  For something
        // like a Cursor, we would close it here.
    }

    @Override
    public void l() {
        super.l();
    }

    @Override
    public void update(Observable observable, Object o) {
        v();
    }

    /**
     * Performs the actual load of the entities.
     */
    public abstract List<T> loadEntities();
}
