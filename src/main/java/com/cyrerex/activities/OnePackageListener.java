package com.cyrerex.activities;

/**
 * Told when a tap in MODE_ONE has chosen another single app.
 */
public interface OnePackageListener {
	void onOnePackageChanged();
}
