/*
 * Filters app entries by the start of their label. performFiltering builds the match list from the
 * owner's full item list; publishResults replaces the owner's visible entries with it, sorts them
 * and refreshes the grid. Entries from exempt packages are kept whatever the text.
 */
package com.cyrerex.adapter;

import android.widget.Filter;

import com.cyrerex.core.AppConfig;
import com.cyrerex.core.Logger;
import com.cyrerex.files.AppItem;
import com.cyrerex.files.Item;

import java.util.ArrayList;
import java.util.List;

class LabelFilter extends android.widget.Filter {
    final AppListAdapter owner;

    LabelFilter(AppListAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Logger.debug("", " - performFiltering - results.count+ " + results.count);
        Logger.debug("", " - performFiltering - results.values==null+ " + (results.values == null));


        // Clear and refill, then sort, so the grid ends in title order with exempt entries first.
        owner.clear();
        for (Item item : (List<Item>) results.values)
            owner.addItem(item);
        owner.sortItems();

        owner.notifyDataSetChanged();

    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        List<AppItem> filtered = new ArrayList<AppItem>();
        // Null or empty text returns the owner's full list itself, not a copy.
        if (constraint != null && constraint.length() != 0) {

            for (int i = 0; i < owner.items.size(); i++) {
                // Each entry is cast to AppItem, so the full list must hold only app entries.
                AppItem ai = (AppItem) owner.items.get(i);
                String label = ai.getName();
                Logger.info("", i + " - performFiltering - " + label);

                // The label and the constraint are both lower-cased, so "cam" and "Cam" both
                // match "Camera".
                if (label.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                    filtered.add(ai);
                } else {
                    // exempt packages always stay visible
                    if (AppConfig.isExemptPackage(ai.getTitle()))
                        filtered.add(ai);
                }
            }
            results.count = filtered.size();
            results.values = filtered;
        } else {
            if (owner.items != null) {
                results.count = owner.items.size();
                results.values = owner.items;
            } else {
                // With no full list the result is empty, so publishResults just clears the grid.
                results.count = 0;
                results.values = filtered;
            }
        }

        return results;
    }


}
