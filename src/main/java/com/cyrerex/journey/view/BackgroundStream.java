package com.cyrerex.journey.view;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.f.a.d.a.a;

/**
 * Supplies the background texture from the bg.jpg asset. Any IOException goes to the caller.
 */
class BackgroundStream implements a {
	final Main activity;

	BackgroundStream(Main activity) {
		this.activity = activity;
	}

	@Override
	public InputStream a() throws IOException {
		return this.activity.getAssets().open("bg.jpg");
	}
}
