package com.cyrerex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cyrerex.filter.FlagSet;

import java.util.Collection;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Encapsulation of Android's plain SharedPreferences.
 */
public class AppPreferences {

	/*
	 * Returns the writer used by writeAllInts.
	 */
	static IntWriter createWriter() {
		// This writer discards everything, so writeAllInts and the mirroring in saveIntsAndMirror
		// store nothing.
		return new NoOpIntWriter();
	}

	/*
	 * Writes all keys through the writer returned by createWriter.
	 */
	public static synchronized void writeAllInts(Context context, Map<String, Integer> allValues) {
		final IntWriter writer = createWriter();
		Set<Entry<String, Integer>> entries = allValues.entrySet();

		for (Entry<String, Integer> entry : entries) {
			// The Integer is unboxed, so a null value throws NullPointerException.
			writer.putInt(entry.getKey(), entry.getValue());
		}

		writer.commit();
	}

	/**
	 * Always mirrors the values to writeAllInts.
	 */
	public static synchronized void saveInts(Context context, Map<String, Integer> allValues) {
		saveIntsAndMirror(context, allValues, true);
	}

	/**
	 * Saves map of keys and ints from memory to the pref_application file.
	 * If mirrorInLegacy is TRUE the values are also passed to writeAllInts.
	 *
	 * @param mirrorInLegacy Whether the values are also passed to writeAllInts.
	 */
	public static synchronized void saveIntsAndMirror(Context context, Map<String, Integer> allValues, boolean mirrorInLegacy) {
		// A null map is ignored entirely.
		if (allValues != null) {
			SharedPreferences prefs = context.getSharedPreferences("pref_application", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			Set<Entry<String, Integer>> entries = allValues.entrySet();

			for (Entry<String, Integer> entry : entries) {
				editor.putInt(entry.getKey(), entry.getValue());
			}

			// apply writes to disk asynchronously. Reads through the same SharedPreferences see
			// the new values at once.
			editor.apply();

			//Pass on to writeAllInts? Only if mirrorInLegacy was TRUE
			if (mirrorInLegacy) {
				writeAllInts(context, allValues);
			}
		}
	}


	/**
	 * Get item's allowed flag int, only from the pref_application file.
	 */
	public static synchronized int getFlag(Context context, final String key) {
		// A key with no saved entry returns FlagSet.defaultFlags().
		return context.getSharedPreferences("pref_application", Context.MODE_PRIVATE).getInt(key, FlagSet.defaultFlags());
	}

	/**
	 * Get all item's allowed flag int, only from the pref_application file.
	 */
	public static synchronized Map<String, ?> getAllFlags(final Context context) {
		return context.getSharedPreferences("pref_application", Context.MODE_PRIVATE).getAll();
	}

	/**
	 * Removes keys from the pref_application file.
	 */
	public static synchronized void removeKeys(final Context context, final Collection<String> keys) {
		// A null or empty collection skips the file entirely.
		if (keys != null && keys.size() > 0) {
			SharedPreferences pref = context.getSharedPreferences("pref_application", Context.MODE_PRIVATE);

			Editor edit = pref.edit();
			for (String key : keys) {
				edit.remove(key);
			}
			edit.apply();
		}
	}

}
