package com.cyrerex.core;

import java.io.File;
import java.util.Comparator;

/**
 * Orders ImageManager's cache files oldest first, by last-modified time.
 */
class CacheFileComparator implements Comparator<File> {
	final ImageManager owner;

	CacheFileComparator(ImageManager owner) {
		this.owner = owner;
	}

	@Override
	public int compare(File lhs, File rhs) {
		long l = lhs.lastModified();
		long r = rhs.lastModified();
		return l < r ? -1 : (l == r ? 0 : 1);
	}
}
