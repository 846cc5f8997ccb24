/*
 * Positive-button handler for AnotherCanPlayDialog that starts the dialog's stored intent through
 * the fragment's startActivity.
 */
package com.cyrerex.video;

import android.content.DialogInterface;

class OpenWithClickListener implements DialogInterface.OnClickListener {

	final AnotherCanPlayDialog canPlayDialog;

	OpenWithClickListener(AnotherCanPlayDialog parent) {
		canPlayDialog = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		canPlayDialog.startActivity(canPlayDialog.intent);

	}

}
