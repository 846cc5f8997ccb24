// Stand-in for the AndEngine game engine: loads sounds from assets under a settable base path into
// a sound manager.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {

	private static String assetBasePath = "";

	// asset base path: must end with '/' or be empty
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
		SoundFactory.assetBasePath = pAssetBasePath;
	}

	// A missing asset throws IOException from openFd, before anything is registered.
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final int soundID = pSoundManager.soundPool.load(pContext.getAssets().openFd(SoundFactory.assetBasePath + pAssetPath), 1);
		final Sound sound = new Sound(pSoundManager, soundID);
		pSoundManager.add(sound);
		return sound;
	}

}
