package com.cyrerex.fragments.a;

import android.content.Context;

import com.cyrerex.AppRepository;
import com.cyrerex.core.Logger;
import com.cyrerex.files.Item;

import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * Sorted loader over the repository's stored items that reloads whenever the repository notifies
 * its observers.
 */
public class FileEntityLoader extends SortedEntityLoader {


    @Override
    public void b(Object data) {
        deliverEntities((List<Item>) data);
    }

    @Override
    public Object d() {
        return loadEntities();
    }


    public FileEntityLoader(Context context) {
        super(context);
    }

    @Override
    public List<Item> loadEntities() {
        Logger.debug("FileEntityLoader",
                " loadInBackground");
        List<Item> filesList = AppRepository.getInstance(f()).getApps();
        // This sorts the repository's returned list in place, whereas SortedEntityLoader sorts a
        // copy.
        Collections.sort(filesList, comparator);
        return filesList;
    }


    @Override
    protected void k() {
        super.k();
        // The observer is registered on the first k() only. r() unregisters it and clears the
        // field, so a later start registers again.
        if (observer == null) {
            this.observer = this;
            Logger.info("FileEntityLoader", " onStartLoading observer = " + observer);
            AppRepository.getInstance(f()).addObserver(observer);
        }
    }

    @Override
    public void deliverEntities(List<Item> answer) {
        Logger.debug("FileEntityLoader",
                "deliverResult isReset() = " + i());
        Logger.debug("FileEntityLoader",
                "deliverResult isStarted() = " + g());
        super.deliverEntities(answer);
    }

    @Override
    protected void r() {
        Logger.debug("FileEntityLoader", this + " onReset observer = " + observer);
        super.r();
        if (observer != null) {
            AppRepository.getInstance(f()).deleteObserver(observer);
            observer = null;
        }
    }


    @Override
    public void l() {
        super.l();
        Logger.debug("FileEntityLoader",
                "UUU forceLoad");
    }


    @Override
    public void update(Observable observable, Object data) {
        Logger.debug("FileEntityLoader", " UUU update onContentChanged isStarted() = " +
                g());
        v();
    }
}
