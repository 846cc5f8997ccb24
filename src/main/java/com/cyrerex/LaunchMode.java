package com.cyrerex;

import android.content.Context;

import java.util.ArrayList;

/**
 * Enum of available launch modes.
 */
public enum LaunchMode {

	/**
	 * MODE_DEFAULT has no summary, so its summaryResId is 0.
	 */
	MODE_DEFAULT(R.string.key_mode_default, R.string.com_cyrerex_parentactivity_mode_default, 0),
	MODE_LAST(R.string.key_mode_last, R.string.com_cyrerex_parentactivity_mode_last, R.string.com_cyrerex_parentactivity_mode_last_summary),
	MODE_ONE(R.string.key_mode_one, R.string.com_cyrerex_parentactivity_mode_one, R.string.com_cyrerex_parentactivity_mode_one_summary),
	MODE_STEALTH(R.string.key_mode_stealth, R.string.com_cyrerex_parentactivity_mode_stealth, R.string.com_cyrerex_parentactivity_mode_stealth_summary);

	/**
	 * Resource id of the key string.
	 */
	public final int keyResId;

	/**
	 * Resource id used as title in Settings.
	 */
	public final int titleResId;

	/**
	 * Resource id of the mode description, or 0 if there is none.
	 */
	public final int summaryResId;

	/**
	 * Initialize id values.
	 *
	 * @param key     Key string resource id.
	 * @param title   Title used for displaying the value in configuration.
	 * @param summary Description string resource id, or 0 if there is none.
	 */
	LaunchMode(int key, int title, int summary) {
		keyResId = key;
		titleResId = title;
		summaryResId = summary;
	}

	/**
	 * Returns null for a mode whose summary id is 0.
	 */
	public String getSummary(Context context) {
		return summaryResId != 0 ? context.getString(summaryResId) : null;
	}

	/**
	 * @param value Title referencing this enum.
	 * @return One of enum values referenced by given title string resource id.
	 */
	public static LaunchMode fromTitle(Context context, String value) {
		// A null value or a value with no match gives null. Titles are resolved through context,
		// so the match depends on the current resources.
		LaunchMode result = null;

		if (value != null) {
			ArrayList<LaunchMode> launchModes = new ArrayList<LaunchMode>(4);
			launchModes.add(MODE_DEFAULT);
			launchModes.add(MODE_LAST);
			launchModes.add(MODE_ONE);
			launchModes.add(MODE_STEALTH);

			// The loop does not break, so if two modes resolve to the same string the last one
			// wins.
			for (LaunchMode mode : launchModes) {
				if (value.equals(context.getString(mode.titleResId))) {
					result = mode;
				}
			}
		}

		return result;
	}


	/**
	 * @param value Key string resource referencing this enum.
	 * @return One of enum values referenced by given key string resource id.
	 */
	public static LaunchMode fromKey(Context context, String value) {
		// Same rules as fromTitle: null in or no match gives null, and the last match wins.
		LaunchMode result = null;

		if (value != null) {
			ArrayList<LaunchMode> launchModes = new ArrayList<LaunchMode>(4);
			launchModes.add(MODE_DEFAULT);
			launchModes.add(MODE_LAST);
			launchModes.add(MODE_ONE);
			launchModes.add(MODE_STEALTH);

			for (LaunchMode mode : launchModes) {
				if (value.equals(context.getString(mode.keyResId))) {
					result = mode;
				}
			}
		}

		return result;
	}

}
