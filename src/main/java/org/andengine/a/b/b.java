package org.andengine.a.b;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Creates MediaPlayer-backed a_2 entities from assets under a settable base path.
 */
public final class b {
	// ===========================================================
	// Fields
	// ===========================================================

	// asset base path
	private static String a = "";

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	/**
	 * @param pAssetBasePath
	 *            must end with '/' or be <code>.length() == </code>0.
	 */
	public static void a(final String pAssetBasePath) {
		// "sfx/" or "" is accepted; "sfx" throws. null throws NullPointerException.
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalStateException(
					"pAssetBasePath must end with '/' or be length zero.");
		} else {
			b.a = pAssetBasePath;
		}
	}

	public static void a() {
		// Resets to the empty base, so asset paths are used as given.
		b.a("");
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public static a_2 a(
			final c pMediaPlayerAudioManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();

		try {
			// Base path is prepended as is, e.g. "sfx/" and "hit.ogg" open "sfx/hit.ogg".
			final AssetFileDescriptor assetFileDescriptor = pContext.getAssets()
					.openFd(b.a + pAssetPath);
			// Offset and length select this asset's bytes within the descriptor.
			try {
				mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(),
						assetFileDescriptor.getLength());
			} finally {
				assetFileDescriptor.close();
			}
			// Prepares synchronously, so the entity can start playing as soon as it is returned.
			// Failure releases the player and throws before anything is registered.
			mediaPlayer.prepare();
		} catch (final IOException e) {
			mediaPlayer.release();
			throw e;
		}

		final a_2 mediaPlayerAudio = new a_2(
				pMediaPlayerAudioManager, mediaPlayer);
		// Registered with the given manager before returning.
		pMediaPlayerAudioManager.a(mediaPlayerAudio);

		return mediaPlayerAudio;
	}

}
