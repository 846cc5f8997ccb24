package com.cyrerex.journey;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.IOException;
import java.io.InputStream;

/**
 * Process-wide loader of asset drawables. Cache hits show at once; misses go on a LIFO stack
 * served by one background thread.
 */
public class ImageLoader {

	RequestQueue queue = new RequestQueue(this);
	private Thread loaderThread = new Thread(new ImageLoadWorker(this));

	String folderPrefix = "";
	static Boolean isSmallScreen;
	// fixed size drawable cache
	LruCache<String, Drawable> cache;

	Context context;

	private ImageLoader(Context context) {
		this.context = context;
		// One below Thread.NORM_PRIORITY (5).
		loaderThread.setPriority(4);
		cache = new LruCache<String, Drawable>(15);

		// The "min/" folder is used for screens below the large size class.
		if (!isSmallScreenDevice(context)) {
			folderPrefix = "min/";
		}

	}

	private static volatile ImageLoader instance = null;

	public static ImageLoader getInstance(Context context) {
		// Double-checked locking that relies on the volatile field. Only the first caller's
		// context is kept.
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader(context);
				}
			}
		}

		return instance;
	}

	public static boolean isSmallScreenDevice(Context context) {
		if (isSmallScreen != null)
			return isSmallScreen;
		else {
			// True for large and larger layouts; cached in a static after the first call, so later
			// contexts are ignored.
			isSmallScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
			return isSmallScreen;
		}
	}

	void hideView(ImageView imageView) {
		// Below API 11 nothing is hidden.
		if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
			imageView.setAlpha(0.0f);
		}
	}

	AssetManager assets;

	public void displayImage(String url, ImageView imageView) {

		int width = imageView.getWidth();

		int height = imageView.getHeight();
		if (url == null) {
			this.hideView(imageView);
			return;
		}

		// Cache hits are shown without animation.
		Drawable icon = cache.get(url);

		if (icon != null) {
			imageView.setImageDrawable(icon);

			showDrawable(imageView, icon, false);

		} else {
			// hide the view until the image is loaded

			this.enqueue(url, imageView);
			this.hideView(imageView);

		}

	}

	/** Adds this bitmap to the queue of bitmaps to load */
	private void enqueue(String url, ImageView imageView) {
		// Drop pending requests for this view so only the latest one is
		// loaded.
		if (imageView != null)
			queue.cancelFor(imageView);
		ImageRequest request = new ImageRequest(this, url, imageView);

		synchronized (queue.stack) {
			// Stack order means the newest request is loaded first.
			queue.stack.push(request);
			queue.stack.notifyAll();
		}

		// Start thread if it's not started yet
		if (loaderThread.getState() == Thread.State.NEW) {
			loaderThread.start();
		}
	}

	public Drawable loadDrawable(String media, Context context1) {
		Drawable icon = cache.get(media);
		if (icon == null) {

			try {
				if (assets == null)
					assets = context1.getAssets();

				// The path is folderPrefix plus media. On IOException icon stays null, nothing is
				// cached, and the next call retries.
				InputStream stream = assets.open(folderPrefix + media);

				icon = Drawable.createFromStream(stream, null);
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (icon != null)
				cache.put(media, icon);

			DebugLog.i("", " getDrawable displayIcon-  " + icon);
		}

		return icon;
	}

	void showDrawable(ImageView imageView, Drawable icon, boolean animate) {
		int width = imageView.getWidth();

		int height = imageView.getHeight();
		
		imageView.setImageDrawable(icon);

		// Below API 11 the drawable is set with no alpha change or animation.
		if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
			imageView.setAlpha(1.0f);
			if (animate) {
				ViewHelper.setScaleX(imageView, 0.2f);
				ViewHelper.setScaleY(imageView, 0.2f);
				ViewHelper.setAlpha(imageView, 0.2f);
				ViewPropertyAnimator.animate(imageView).setDuration(1750L)
						.alpha(1.0f)
						.scaleX(1.0f)
						.scaleY(1.0f)
				
				.setInterpolator(new OvershootInterpolator());
			}

		}

	}
}
