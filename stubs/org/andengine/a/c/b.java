// Stand-in for the AndEngine game engine: loads sounds from assets under a settable base path into
// a sound manager.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public final class b {

	private static String a = "";

	// asset base path: must end with '/' or be empty
	public static void a(final String pAssetBasePath) {
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
		b.a = pAssetBasePath;
	}

	// A missing asset throws IOException from openFd, before anything is registered.
	public static a_2 a(final c pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final int soundID = pSoundManager.soundPool.load(pContext.getAssets().openFd(b.a + pAssetPath), 1);
		final a_2 sound = new a_2(pSoundManager, soundID);
		pSoundManager.a(sound);
		return sound;
	}

}
