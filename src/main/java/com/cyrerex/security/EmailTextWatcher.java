package com.cyrerex.security;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Validates the reminder e-mail after every change.
 */
class EmailTextWatcher implements TextWatcher {

	final CreatePinFragment fragment;

	EmailTextWatcher(CreatePinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.validateEmail();
	}
}
