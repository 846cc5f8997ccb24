/*
 * Single-method callback that receives an int visibility value.
 */
package com.cyrerex.security;

public interface OnVisibilityChangeListener {
	public void onVisibilityChanged(int visibility);
}
