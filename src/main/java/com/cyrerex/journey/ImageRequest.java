package com.cyrerex.journey;

import android.widget.ImageView;

/**
 * url is an asset path under folderPrefix; view may be null.
 */
class ImageRequest {
	final ImageLoader loader;
	public ImageRequest(ImageLoader loader, String media, ImageView view) {

		this.loader = loader;
		this.url = media;
		this.view = view;
	}

	public java.lang.String url;
	public ImageView view;

}
