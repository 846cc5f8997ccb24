package com.cyrerex;

/**
 * Sink for key/int pairs. writeAllInts calls putInt for every entry, then commit once.
 */
interface IntWriter {

	void putInt(String key, int value);

	void commit();

}
