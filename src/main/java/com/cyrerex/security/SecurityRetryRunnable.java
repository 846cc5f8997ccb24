package com.cyrerex.security;

class SecurityRetryRunnable implements Runnable {
	
	final SecurityActivity owner;

	SecurityRetryRunnable(SecurityActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.finishWithResult(false);
	}

}
