/*
 * Carries one pending image load: the URL or path to fetch and the ImageView and optional
 * ProgressBar to update.
 */
package com.cyrerex.core;

import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageRequest {
	final ImageManager manager;

	public ImageRequest(ImageManager imageManager, String url, ImageView imageView, ProgressBar progressBar) {
		this.manager = imageManager;
		path = url;
		view = imageView;
		this.progressBar = progressBar;
	}

	public String path;
	public ImageView view;
	public ProgressBar progressBar;
}
