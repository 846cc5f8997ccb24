/*
 * Two states. Only ON carries a boolean value of true.
 */
package com.cyrerex.journey.view.toggle;

public enum ToggleState {
	OFF(false),
	ON(true);

	private final boolean value;

	ToggleState(boolean newValue) {
		value = newValue;
	}

	public boolean getValue() {
		return value;
	}
}
