/*
 * Loads the application list sorted by name and reloads when it changes. Each background load
 * first registers this loader as an AppListManager observer and creates a PackageChangeReceiver.
 * Both sources end in onContentChanged(), which reloads at once while the loader is started.
 * onReset() removes only the AppListManager observer.
 */
package com.cyrerex.fragments.a;

import android.content.Context;

import com.cyrerex.AppListManager;
import com.cyrerex.core.Logger;
import com.cyrerex.files.Item;

import java.util.List;
import java.util.Observable;

public class AppEntityLoader extends SortedEntityLoader {

    PackageChangeReceiver packageReceiver;

    /**
     * Overrides the AsyncTaskLoader hook that wraps loadInBackground(), so every background load
     * goes through loadApps() and registration runs on the worker thread.
     */
    @Override
    public Object onLoadInBackground() {
        return loadApps();
    }

    public AppEntityLoader(Context context) {
        super(context);
        Logger.info("", this + " MACT onActivityCreated AppsEntityLoader constructor");
    }

    public List<Item> loadApps() {
        registerObservers();
        return super.loadEntities();
    }

    void registerObservers() {
        Logger.info("", this + " MACT onActivityCreated onStartLoading ");
        // The null checks run registration only once, though it is called on every load. onReset()
        // clears observer, so the next load registers again, while packageReceiver is created only
        // once.
        if (observer == null) {
            this.observer = this;
            AppListManager.getInstance(getContext()).addObserver(observer);
        }
        if (packageReceiver == null) {
            packageReceiver = new PackageChangeReceiver(this, this);
        }
        Logger.info("", this + " MACT onActivityCreated onStartLoading FINISHED ");
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (observer != null) {
            AppListManager.getInstance(getContext()).deleteObserver(observer);
            observer = null;
        }
    }

    @Override
    public void forceLoad() {
        super.forceLoad();
    }

    @Override
    public void update(Observable observable, Object o) {
        onContentChanged();
    }
}
