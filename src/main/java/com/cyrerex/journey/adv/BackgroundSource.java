package com.cyrerex.journey.adv;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens bg.jpg from the app's assets each time a stream is requested.
 */
class BackgroundSource implements org.andengine.f.a.d.a.a {
	final Adv adv;
	BackgroundSource(Adv adv) {
		this.adv = adv;
	}

	@Override
	public InputStream a() throws IOException {
		return adv.getAssets().open("bg.jpg");
	}
}
