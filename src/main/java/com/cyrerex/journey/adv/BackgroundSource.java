/*
 * Opens the bg.jpg asset of the given Adv activity on each open call, feeding the background
 * texture loaded in Adv.loadTextures.
 */
package com.cyrerex.journey.adv;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class BackgroundSource implements IInputStreamOpener {
	final Adv adv;
	BackgroundSource(Adv adv) {
		this.adv = adv;
	}

	@Override
	public InputStream open() throws IOException {
		return adv.getAssets().open("bg.jpg");
	}
}
