/*
 * Orders app entries for AppListAdapter's sort: exempt titles come before all others, then titles
 * compare case-insensitively within each group.
 */
package com.cyrerex.adapter;

import com.cyrerex.core.AppConfig;
import com.cyrerex.files.AppItem;
import com.cyrerex.files.Item;

import java.util.Comparator;

class TitleComparator implements Comparator {
    final AppListAdapter owner;

    TitleComparator(AppListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTitles((Item) lhs, (Item) rhs);
    }

    /**
     * Exempt titles sort first. Two exempt titles, like two other titles, compare
     * case-insensitively.
     */
    public int compareTitles(Item lhs, Item rhs) {
        // Both items must be AppItems with non-null titles, or the cast or compareToIgnoreCase
        // throws; sortItems catches and prints that.
        String title1 = ((AppItem) lhs).getTitle();
        String title2 = ((AppItem) rhs).getTitle();
        // Example: an exempt "b" against a non-exempt "A" gets -1 from the second test, so "b"
        // sorts first despite alphabetical order.
        if (AppConfig.isExemptPackage(title2) && !AppConfig.isExemptPackage(title1))
            return 1;
        if (AppConfig.isExemptPackage(title1) && !AppConfig.isExemptPackage(title2))
            return -1;
        return title1.compareToIgnoreCase(title2);
    }
}
