/*
 * Runnable that puts a resolved label into its TextView, or blanks and redraws the view when the
 * text is null.
 */
package com.cyrerex.core;

import android.widget.TextView;

class LabelUpdateTask implements Runnable {
	final LabelManager manager;

	public LabelUpdateTask(LabelManager labelManager, String text,
			TextView textView) {
		this.manager = labelManager;
		this.text = text;
		this.view = textView;
	}

	TextView view;

	@Override
	public void run() {

		if (text != null) {
			view.setText(text);
		} else {
			manager.clearLabel(view);
			view.invalidate();
		}

	}

	String text;
}
