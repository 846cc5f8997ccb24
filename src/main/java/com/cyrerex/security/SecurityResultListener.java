/*
 * Passes the outcome of a protection check to its SecurityActivity, finishing it with true on
 * success and false on failure.
 */
package com.cyrerex.security;

class SecurityResultListener implements SecurityCallback {
	
	final SecurityActivity owner;

	SecurityResultListener(SecurityActivity securityActivity) {
		owner = securityActivity;
	}

	@Override
	public void onSuccess() {
		owner.finishWithResult(true);
	}

	@Override
	public void onFailure() {
		owner.finishWithResult(false);
	}
	

}
