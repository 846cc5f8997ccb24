/*
 * Orders AppStats alphabetically by app name with the default locale's Collator, so case and
 * accents follow locale rules rather than raw character codes.
 */
package com.cyrerex.api;

import java.text.Collator;
import java.util.Comparator;

final class AppStatsComparator implements Comparator<AppStats> {
    private final Collator collator = Collator.getInstance();

    @Override
	public int compare(AppStats object1, AppStats object2) {
        return compareByName(object1, object2);
    }
    
    public int compareByName(AppStats object1, AppStats object2) {
        return collator.compare(object1.appInfo.getName(), object2.appInfo.getName());
    }
}
