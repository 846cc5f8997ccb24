package com.cyrerex;

import com.cyrerex.files.AppItem;

import java.util.Comparator;

/**
 * Compares two AppItem objects alphabetically based on their title.
 */
final class AppNameComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareByPackage((AppItem) o1, (AppItem) o2);
	}

	/**
	 * Orders by title, which AppListManager sets to the package name. A null title on the first
	 * item throws NullPointerException.
	 */
	public int compareByPackage(AppItem o1, AppItem o2) {
		return o1.getTitle().compareTo(o2.getTitle());
	}
}
