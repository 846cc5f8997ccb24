package com.cyrerex.fragments.a;

import android.content.Context;

import com.cyrerex.AppListManager;
import com.cyrerex.files.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observer;

/**
 * Loader that provides the list of applications, sorted by name.
 */
public class SortedEntityLoader extends BaseEntityLoader<Item> implements Observer {
    /**
     * Shared by subclasses. It orders items by name using the default locale's collation.
     */
    protected static final Comparator<Item> comparator = new EntityNameComparator();

    /**
     * Creates an entity loader.
     *
     * @param context holding the context of the app.
     */
    public SortedEntityLoader(Context context) {
        super(context);
    }

    /**
     * Called on a worker thread to perform the actual load and to find the result.
     *
     */
    @Override
    public List<Item> loadEntities() {
        // Retrieve the apps and sort the list by name
        final List<? extends Item> apps =
                AppListManager.getInstance(getContext()).getApplicationList();
        // Sorting a new list means the list returned by the app list manager is never reordered.
        ArrayList<Item> entities = new ArrayList<Item>(apps);
        Collections.sort(entities, comparator);
        return entities;
    }

}
