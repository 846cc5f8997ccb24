package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Creates MediaPlayer-backed Music entities from assets under a settable base path.
 */
public final class MusicFactory {
	// ===========================================================
	// Fields
	// ===========================================================

	// asset base path
	private static String sAssetBasePath = "";

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	/**
	 * @param pAssetBasePath
	 *            must end with '/' or be <code>.length() == </code>0.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		// "sfx/" or "" is accepted; "sfx" throws. null throws NullPointerException.
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalStateException(
					"pAssetBasePath must end with '/' or be length zero.");
		} else {
			MusicFactory.sAssetBasePath = pAssetBasePath;
		}
	}

	public static void reset() {
		// Resets to the empty base, so asset paths are used as given.
		MusicFactory.setAssetBasePath("");
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public static Music createMusicFromAsset(
			final MusicManager pMediaPlayerAudioManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();

		try {
			// Base path is prepended as is, e.g. "sfx/" and "hit.ogg" open "sfx/hit.ogg".
			final AssetFileDescriptor assetFileDescriptor = pContext.getAssets()
					.openFd(MusicFactory.sAssetBasePath + pAssetPath);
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

		final Music mediaPlayerAudio = new Music(
				pMediaPlayerAudioManager, mediaPlayer);
		// Registered with the given manager before returning.
		pMediaPlayerAudioManager.add(mediaPlayerAudio);

		return mediaPlayerAudio;
	}

}
