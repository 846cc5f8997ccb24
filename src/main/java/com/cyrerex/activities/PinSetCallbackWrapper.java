/*
 * Security callback that forwards success to the wrapped callback and then shows the PIN-setup
 * activity's PIN dialog. Failure is ignored.
 */
package com.cyrerex.activities;

import com.cyrerex.security.SecurityCallback;

class PinSetCallbackWrapper implements SecurityCallback {
	
	final PinSetActivity activity;
	final SecurityCallback callback;
	
	PinSetCallbackWrapper(PinSetActivity activity, SecurityCallback callback){
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		callback.onSuccess();
		// Any exception from building or showing the dialog is only printed, and the wrapped
		// callback has already run by then.
		try {
			activity.createPinDialog().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure() {
		
	}

}
