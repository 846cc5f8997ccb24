/*
 * Loads the items stored in AppRepository, sorted by name, and reloads when the repository
 * notifies its observers. onStartLoading() registers this loader as the repository observer once,
 * and onReset() removes it. update() marks the content as changed, and the base loader turns that
 * into a new load while started. The other overrides forward to the base class and add debug
 * logging.
 */
package com.cyrerex.fragments.a;

import android.content.Context;

import com.cyrerex.AppRepository;
import com.cyrerex.core.Logger;
import com.cyrerex.files.Item;

import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class FileEntityLoader extends SortedEntityLoader {


    /**
     * Results are routed through this class's deliverEntities(), so they are logged before the
     * base class caches and delivers them.
     */
    @Override
    public void deliverResult(Object data) {
        deliverEntities((List<Item>) data);
    }

    @Override
    public Object loadInBackground() {
        return loadEntities();
    }


    public FileEntityLoader(Context context) {
        super(context);
    }

    @Override
    public List<Item> loadEntities() {
        Logger.debug("FileEntityLoader",
                " loadInBackground");
        List<Item> filesList = AppRepository.getInstance(getContext()).getApps();
        // Collections.sort reorders the list object that getApps() returned; it does not work on a
        // copy made here.
        Collections.sort(filesList, comparator);
        return filesList;
    }


    @Override
    protected void onStartLoading() {
        // The base start runs first, so a cached list is delivered before the observer is added.
        super.onStartLoading();
        // The observer is registered on the first onStartLoading() only. onReset() unregisters it and clears the
        // field, so a later start registers again.
        if (observer == null) {
            this.observer = this;
            Logger.info("FileEntityLoader", " onStartLoading observer = " + observer);
            AppRepository.getInstance(getContext()).addObserver(observer);
        }
    }

    @Override
    public void deliverEntities(List<Item> answer) {
        Logger.debug("FileEntityLoader",
                "deliverResult isReset() = " + isReset());
        Logger.debug("FileEntityLoader",
                "deliverResult isStarted() = " + isStarted());
        super.deliverEntities(answer);
    }

    @Override
    protected void onReset() {
        Logger.debug("FileEntityLoader", this + " onReset observer = " + observer);
        // The base reset cancels any running load and drops the cached list before the observer is
        // removed.
        super.onReset();
        if (observer != null) {
            AppRepository.getInstance(getContext()).deleteObserver(observer);
            observer = null;
        }
    }


    @Override
    public void forceLoad() {
        super.forceLoad();
        Logger.debug("FileEntityLoader",
                "UUU forceLoad");
    }


    @Override
    public void update(Observable observable, Object data) {
        Logger.debug("FileEntityLoader", " UUU update onContentChanged isStarted() = " +
                isStarted());
        // While started, this reloads at once. When stopped, the change is remembered, and the
        // next onStartLoading() reloads.
        onContentChanged();
    }
}
