/*
 * Click handler that ends the owning SecurityActivity with a negative result, the same result as a
 * failed check.
 */
package com.cyrerex.security;

import android.view.View;

class SecurityCancelClickListener implements View.OnClickListener {

	final SecurityActivity owner;

	SecurityCancelClickListener(SecurityActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finishWithResult(false);
	}
}
