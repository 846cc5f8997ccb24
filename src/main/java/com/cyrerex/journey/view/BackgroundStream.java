/*
 * Opens bg.jpg from the activity's assets whenever asked, giving the background BitmapTexture in
 * Main a fresh stream to read its bitmap from.
 */
package com.cyrerex.journey.view;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class BackgroundStream implements IInputStreamOpener {
	final Main activity;

	BackgroundStream(Main activity) {
		this.activity = activity;
	}

	@Override
	public InputStream open() throws IOException {
		return this.activity.getAssets().open("bg.jpg");
	}
}
