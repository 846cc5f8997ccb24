/*
 * Click handler for the create-PIN OK button; it passes the clicked view's context to the
 * fragment's savePin.
 */
package com.cyrerex.security;

import android.view.View;

class CreatePinClickListener implements View.OnClickListener {

	private final CreatePinFragment host;

	CreatePinClickListener(CreatePinFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.savePin(view.getContext());
	}
}
