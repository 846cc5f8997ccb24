package com.cyrerex;

import android.app.Activity;
import android.preference.ListPreference;

import com.cyrerex.activities.ParentActivity;

/**
 * Fills the parent screen's mode and protection lists before their controllers read them: the
 * modes with LaunchMode's titles and keys, and the four protection types.
 */
public class SettingsInitializer {

	public static void init(Activity activity) {
		LaunchMode[] modes = LaunchMode.values();
		int[] titles = new int[modes.length];
		int[] keys = new int[modes.length];
		for (int i = 0; i < modes.length; i++) {
			titles[i] = modes[i].titleResId;
			keys[i] = modes[i].keyResId;
		}
		fill(activity, R.string.key_mode, titles, keys);
		fill(activity, R.string.key_kids_protection,
				new int[] {R.string.parent_protection_numbers, R.string.parent_protection_math,
						R.string.parent_protection_pin, R.string.parent_protection_corner},
				new int[] {R.string.key_kids_protection_type_numbers, R.string.key_kids_protection_type_math,
						R.string.key_kids_protection_type_pin, R.string.key_kids_protection_type_corner});
	}

	static void fill(Activity activity, int key, int[] titles, int[] values) {
		ListPreference list = (ListPreference) ((ParentActivity) activity).preferencesFragment.findPreference(activity.getString(key));
		CharSequence[] entries = new CharSequence[titles.length];
		CharSequence[] entryValues = new CharSequence[values.length];
		for (int i = 0; i < titles.length; i++) {
			entries[i] = activity.getString(titles[i]);
			entryValues[i] = activity.getString(values[i]);
		}
		list.setEntries(entries);
		list.setEntryValues(entryValues);
	}
}
