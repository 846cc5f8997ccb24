/*
 * Orders items by name with the default-locale Collator, so the order follows locale rules rather
 * than raw character codes.
 */
package com.cyrerex.fragments.a;

import com.cyrerex.files.Item;

import java.text.Collator;
import java.util.Comparator;

final class EntityNameComparator implements Comparator {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be Item instances, or the casts throw ClassCastException.
        return compareNames((Item) o1, (Item) o2);
    }

    public int compareNames(Item item1, Item item2) {
        return collator.compare(item1.getName(), item2.getName());
    }
}
