/*
 * One pending load: the asset path and the view to show it in, which may be null.
 */
package com.cyrerex.journey;

import android.widget.ImageView;

class ImageRequest {
	final ImageLoader loader;
	public ImageRequest(ImageLoader loader, String url, ImageView view) {

		this.loader = loader;
		this.url = url;
		this.view = view;
	}

	public String url;
	public ImageView view;

}
