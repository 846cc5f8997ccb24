/*
 * Runnable that, when run, has its owning SecurityActivity finish with a false result.
 */
package com.cyrerex.security;

class SecurityTimeoutRunnable implements Runnable {
	
	final SecurityActivity owner;

	SecurityTimeoutRunnable(SecurityActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.finishWithResult(false);
	}

}
