/*
 * Makes a micro-size video frame thumbnail with ThumbnailUtils; the result is null when the path
 * cannot be read as a video.
 */
package com.cyrerex.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

public class ThumbnailLoader {
	ContentResolver resolver;

	public ThumbnailLoader(Context context) {
		resolver = context.getContentResolver();

	}

	/**
	 * Blocking call; ImageManager.loadBitmap uses it on the worker thread before trying a
	 * download.
	 */
	public Bitmap loadVideoThumbnail(String path) {
		long now = System.currentTimeMillis(); 
		long now2 = System.currentTimeMillis(); 
		     Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
                     MediaStore.Video.Thumbnails.MICRO_KIND);
		     Logger.debug("", bitmap + " Thumbnail TEST load for " + path + "  for " + (now2 - now)
		                     + "ms");
		     return bitmap;
	}
}
