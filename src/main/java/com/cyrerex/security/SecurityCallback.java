/*
 * Reports the outcome of a protection check as success or failure.
 */
package com.cyrerex.security;

public interface SecurityCallback {
	public void onSuccess();
	public void onFailure();
}
