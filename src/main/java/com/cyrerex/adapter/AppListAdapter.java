/*
 * Shows app entries in a grid, narrowing the flag-filtered entries by a typed label prefix and
 * ordering them by title. applyFilter first lets EntityAdapter rebuild the visible entries from
 * the full list under the flag filter, then sorts them. With non-empty filter text it then starts
 * a LabelFilter, which replaces the visible entries on the Filter's own schedule and sorts again.
 * bindView makes each icon box square at the size from the dimension settings, then takes the
 * label and icon from LabelManager and IconLoader, or from the item's own icon and name.
 */
package com.cyrerex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.DimensionSettings;
import com.cyrerex.R;
import com.cyrerex.core.AppConfig;
import com.cyrerex.core.IconLoader;
import com.cyrerex.core.LabelManager;
import com.cyrerex.core.Logger;
import com.cyrerex.files.AppItem;
import com.cyrerex.files.Item;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends EntityAdapter implements Filterable {
    /**
     * Prefix used by applyFilter; null or empty skips the label filter and leaves only the sort.
     */
    private String filterText = "";

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public AppListAdapter(Context context) {
        super(context);
    }

    @Override
    public synchronized void applyFilter() {
        super.applyFilter();

        sortItems();
        // LabelFilter builds its result from the full list in items, not from the flag-filtered
        // entries just rebuilt above.
        if (filterText != null && filterText.length() > 0)
            getFilter().filter(filterText);
        else
            sortItems();
    }

    void sortItems() {
        try {
            sort(new TitleComparator(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(int position, GridHolder holder, Item item) {
        super.bindView(position, holder, item);
        // The icon takes the size chosen in "Size of the icons", on the home and in its preview.
        ViewGroup.LayoutParams params = holder.imageHolder.getLayoutParams();
        // Width and height get one value, so the icon box is square whatever the layout gave it.
        params.width = params.height = DimensionSettings.getInstance(getContext()).getAppBoxWeight();
        holder.imageHolder.setLayoutParams(params);
        if (item instanceof AppItem) {
            AppItem ai = (AppItem) item;

            // Entries with package info load label and icon through the loaders; others show their
            // stored icon and name only when an icon is set.
            if (ai.getPackageInfo() != null) {
                LabelManager.getInstance().loadLabel(ai, holder.name);
                IconLoader.getInstance().loadIcon(ai, holder.image);
            } else {
                if (ai.getIcon() != null) {
                    holder.image.setImageDrawable(ai.getIcon());
                    holder.name.setText(ai.getName());
                }
            }
            bindIconAndLabel(ai, holder.name, holder.image);
        }
    }

    public void loadAllLabels() {
        List<AppItem> items = new ArrayList<AppItem>();
        // Every visible entry is cast to AppItem, so this needs an adapter holding only app
        // entries; the collected list is handed to LabelManager for preloading.
        Logger.debug("", "lalallaa loadAllLabels " + getCount());
        for (int i = 0; i < getCount(); i++) {
            items.add((AppItem) getItem(i));
        }
        LabelManager.getInstance().preloadLabels(getContext(), items);
    }

    /**
     * Without package info and without an icon, neither view is touched, so they keep what
     * bindView or an earlier binding put there.
     */
    public static void bindIconAndLabel(AppItem item, TextView name, ImageView image) {
        if (item.getPackageInfo() != null) {
            LabelManager.getInstance().loadLabel(item, name);
            IconLoader.getInstance().loadIcon(item, image);
        } else {
            if (item.getIcon() != null) {
                image.setImageDrawable(item.getIcon());
                name.setText(item.getName());
            }
        }
    }

    @Override
    void setItemBackground(GridHolder holder, Item item, boolean positive) {
        super.setItemBackground(holder, item, positive);
        // An unmarked exempt entry gets its own selector instead of the transparent background the
        // superclass just set.
        if (!positive && item instanceof AppItem)
            if (AppConfig.isExemptPackage(((AppItem) item).getTitle()))
                holder.holder.setBackgroundResource(R.drawable.grid_our_selector);
    }


    @Override
    public Filter getFilter() {
        // A new LabelFilter is made on each call, so each applyFilter run gets its own instance.
        return new LabelFilter(this);
    }
}
