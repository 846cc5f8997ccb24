package com.cyrerex.fragments.a;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Base list loader. It caches the last result in items and calls onContentChanged() whenever an observed
 * Observable updates.
 */
public abstract class BaseEntityLoader<T> extends AsyncTaskLoader implements
        Observer {

    List<T> items;
    Observer observer;

    @Override
    public void onCanceled(Object data) {
        onEntitiesCanceled((List<T>) data);
    }

    @Override
    public void deliverResult(Object data) {
        deliverEntities((List<T>) data);
    }

    @Override
    public Object loadInBackground() {
        return loadEntities();
    }

    public BaseEntityLoader(Context context) {
        super(context);
    }

    public void deliverEntities(List<T> answer) {
        if (isReset() && answer != null) {
            releaseEntities(answer);
        }
        // The result is cached even when it is not delivered, so the next onStartLoading() can hand it out
        // without loading.
        List<T> oldItems = this.items;
        this.items = answer;
        if (isStarted()) {
            super.deliverResult(items);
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
    protected void onStartLoading() {
        if (items != null) {
            // If we currently have a result available, deliver it
            // immediately.
            deliverEntities(items);
        }
        if (takeContentChanged() || items == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /**
     * Handles a request to cancel a load.
     */
    public void onEntitiesCanceled(List<T> items) {
        super.onCanceled(items);
        releaseEntities(items);
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override
    protected void onReset() {
        super.onReset();
        // Ensure the loader is stopped
        onStopLoading();
        // Clearing the cache makes the next onStartLoading() find items null and start a fresh load.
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
    public void forceLoad() {
        super.forceLoad();
    }

    @Override
    public void update(Observable observable, Object o) {
        onContentChanged();
    }

    /**
     * Performs the actual load of the entities.
     */
    public abstract List<T> loadEntities();
}
