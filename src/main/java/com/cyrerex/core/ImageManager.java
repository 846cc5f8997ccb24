/*
 * Shows images in ImageViews through a process-wide singleton with two cache levels. A static map
 * of soft references keyed by URL is the memory cache, and a directory of files named by each
 * URL's hashCode is the disk cache. showWithProgress shows memory hits at once; otherwise it tags
 * the view with the URL and pushes a request that one lazily started ImageLoaderWorker thread
 * handles. loadBitmap tries the disk file, then a video thumbnail, then a URL download, and writes
 * results back to disk. Before each disk write, checkCacheSize deletes half the files once the
 * directory exceeds 16 MiB.
 */
package com.cyrerex.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyrerex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class ImageManager {
	private static volatile ImageManager instance = null;

	/**
	 * The context is used only by the first call, which builds the instance; later calls ignore
	 * it. The volatile field lets the unlocked first check see only a fully constructed instance.
	 */
	public static ImageManager getInstance(Context context) {
		// Double check singleton creation
		if (instance == null) {
			synchronized (ImageManager.class) {
				if (instance == null) {
					instance = new ImageManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Soft references let the garbage collector reclaim bitmaps under memory pressure; a cleared
	 * entry stays in the map with get() returning null.
	 */
	static ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	ImageRequestQueue queue = new ImageRequestQueue(this);
	/**
	 * Created here but started only by the first enqueueLoad.
	 */
	private Thread loaderThread = new Thread(new ImageLoaderWorker(this));
	ThumbnailLoader thumbnailLoader;

	private File cacheDir;
	/**
	 * When false, showWithProgress loads synchronously on the calling thread and skips the memory
	 * cache, and loadBitmap writes nothing to disk.
	 */
	boolean diskCacheEnabled = true;

	Drawable placeholderDrawable;

	private ImageManager(Context context) {

		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
		thumbnailLoader = new ThumbnailLoader(context);
		placeholderDrawable = context.getApplicationContext().getResources()
				.getDrawable(R.drawable.ic_file);
		// The external app cache is used when storage is mounted, with a fixed subpath under the
		// external root if getExternalCacheDir returns null; otherwise the internal cache is used.
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			
			File externalPath = Environment.getExternalStorageDirectory();
			cacheDir = context.getExternalCacheDir();
			if(cacheDir == null){
				cacheDir = new File(externalPath,
					"/data/data/com.cyrerex/cache");
			}
		} else {
			cacheDir = context.getCacheDir();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		Logger.debug("", "cacheDir = " + cacheDir);
	}

	/**
	 * Does nothing without a progress bar; otherwise exactly one of bar and image is visible, and
	 * INVISIBLE keeps the hidden one's layout space.
	 */
	void setLoadingState(boolean isLoading, ImageView view,
			ProgressBar progressBar) {
		try {
			if (progressBar != null) {
				if (isLoading) {
					progressBar.setVisibility(View.VISIBLE);
					view.setVisibility(View.INVISIBLE);
				} else {
					progressBar.setVisibility(View.INVISIBLE);
					view.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void show(String url, ImageView view) {
		showWithProgress(url, view, null);
	}

	/**
	 * Touches views, so it runs on the UI thread. The URL tag is set before any load so the worker
	 * can tell whether the view was reused. Without a progress bar, a queued view keeps its
	 * previous image until the update task runs.
	 */
	public void showWithProgress(String url, final ImageView view,
			ProgressBar progressBar) {
		if (url != null) {
			setLoadingState(true, view, progressBar);
			view.setTag(url);
			if (!diskCacheEnabled) {
				Bitmap bitmap = loadBitmap(url);
				if (bitmap == null) {
					setPlaceholder(view, url);
				} else
					view.setImageBitmap(bitmap);
				setLoadingState(false, view, progressBar);
			} else if (bitmapCache.containsKey(url)) {
				SoftReference<Bitmap> ref = bitmapCache.get(url);
				Bitmap bitmap = ref.get();
				if (bitmap != null) {
					view.setImageBitmap(bitmap);
					setLoadingState(false, view, progressBar);
				} else {
					enqueueLoad(url, view, progressBar);
					if (progressBar != null)
						setPlaceholder(view, url);
				}
			} else {
				enqueueLoad(url, view, progressBar);
				if (progressBar != null)
					setPlaceholder(view, url);
			}
		} else {
			// A null URL gets the placeholder with no tint, because setPlaceholder skips the
			// background when the path is null.
			setPlaceholder(view, url);
		}
	}

	void setPlaceholder(ImageView view, String path) {
		if (placeholderDrawable != null)
			view.setImageDrawable(placeholderDrawable);
		else
			view.setImageResource(R.drawable.ic_file);
		if (path != null) {
			// The tint comes from the hash bytes: for hash 0x00123456, red is 0x12, green 0x34 and
			// blue 0x56, at alpha 200, so the same path always gets the same color.
			int hashCode = path.hashCode();
			view.setBackgroundColor(Color.argb(200, Color.red(hashCode),
					Color.green(hashCode), Color.blue(hashCode)));
		}
	}

	private void enqueueLoad(String url, ImageView view, ProgressBar bar) {
		// Only the latest URL for a recycled view stays queued; pushing and notifying under the
		// stack's lock wakes the waiting worker.
		queue.removeRequestsFor(view);
		ImageRequest req = new ImageRequest(this, url, view, bar);
		synchronized (queue.pending) {
			queue.pending.push(req);
			queue.pending.notifyAll();
		}
		// The state is NEW only before the first start, so the thread is started once.
		if (loaderThread.getState() == Thread.State.NEW) {
			loaderThread.start();
		}
	}

	public File lastCacheFile;

	/**
	 * Does blocking disk and network I/O, so it runs off the main thread. The cache file name is
	 * the decimal hashCode of the URL, for example "-12345", so URLs with equal hashes share one
	 * file.
	 */
	public Bitmap loadBitmap(String url) {
		if(Looper.myLooper() == Looper.getMainLooper()){
			// get Bitmap must be in background thread !!!
			Logger.debug("ImageManager", " getBitmap doing in main Thread !");
		}
		String filename = String.valueOf(url.hashCode());
		File f = new File(cacheDir, filename);
		// Shared field, overwritten by every call.
		lastCacheFile = f;
		// is there a cached copy?
		Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
		if (bitmap == null) {
			Logger.debug("", "Thumbnail trying ");
			try {
				bitmap = thumbnailLoader.loadVideoThumbnail(url);
				Logger.debug("", "Thumbnail bitmap " + bitmap);
				if (bitmap != null) {
					if (diskCacheEnabled) {
						writeBitmap(bitmap, f);
					}
					return bitmap;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			Logger.debug("", "Thumbnail url " + url);
			// Paths under /storage never try the network; bitmap is still null at this point, so
			// null is returned.
			if (url.startsWith("/storage"))
				return bitmap;
			try {
				URL imageUrl = new URL(url);
				URLConnection connection = imageUrl.openConnection();
				InputStream inputStream = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				if (diskCacheEnabled) {
					writeBitmap(bitmap, f);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				// Any failure in opening, reading or decoding the URL yields null, which the
				// update task turns into the placeholder.
				return null;
			}
		}
		return bitmap;
	}

	/**
	 * Reads only the disk file for the path's hash and never downloads; null if the file is absent
	 * or cannot be decoded.
	 */
	public Bitmap getCachedBitmap(String path) {
		String fileName = String.valueOf(path.hashCode());
		return decodeCachedFile(fileName);
	}

	public File cacheFile(String fileName) {
		return new File(cacheDir, fileName);
	}

	public Bitmap decodeCachedFile(String fileName) {
		return BitmapFactory.decodeFile(cacheFile(fileName).getPath());
	}

	/**
	 * Takes a raw cache file name, not a URL; to drop a URL's entry, pass
	 * String.valueOf(url.hashCode()).
	 */
	public boolean deleteCached(String fileName) {
		File file = new File(cacheDir, fileName);
		return file.delete();
	}

	public File saveBitmap(final Bitmap bitmap, String name) {
		File file = null;
		try {
			file = new File(cacheDir, name);
			writeBitmap(bitmap, file);
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		}
		return file;
	}

	/**
	 * 
	 * count files sizes
	 * 
	 */
	private static long dirSize(File dir) {
		// Sums file lengths recursively through subdirectories; a missing directory counts as 0.
		long result = 0;

		if (dir.exists()) {
			File fileList[] = dir.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// Recursive call if it's a directory
				if (fileList[i].isDirectory()) {
					result += dirSize(fileList[i]);
				} else {
					// Sum the file size in bytes
					result += fileList[i].length();
				}
			}
		}
		return result; // return the file size
	}

	/**
	 * 16 × 1024 × 1024 = 16,777,216 bytes.
	 */
	final static long MAX_CACHE_SIZE = 1024 * 1024 * 16; 
	/**
	 * Synchronized on the manager so trims from separate threads don't interleave; for example, a
	 * 20 MiB directory is over the limit and loses half its files.
	 */
	synchronized void checkCacheSize() {
		try {
			if (cacheDir != null) {
				long size = dirSize(cacheDir);
				Logger.debug("", "checkCashSize = dirSize " + size);
				if (size > MAX_CACHE_SIZE) {
					Logger.debug("ImageManager", " size = " + size
							+ "  more than MAX_CASH_SIZE " + MAX_CACHE_SIZE
							+ "b");
					deleteOldestHalf();
					Logger.debug("ImageManager", " now cacheDir size = "
							+ dirSize(cacheDir) / (1024 * 1024) + "b");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * delete the first half of the cache files in comparator order
	 * 
	 */
	synchronized void deleteOldestHalf() {
		File[] files = cacheDir.listFiles();
		Arrays.sort(files, new CacheFileComparator(this));
		// Rounds up: 7 files delete 4, 1 file deletes 1, and 0 files delete none.
		int half = (files.length + 1) / 2;
		Logger.debug("ImageManager", " deleteing " + half + " from " + files.length
				+ " files");
		for (int i = 0; i < half; i++) {
			files[i].delete();
		}
	}

	private void writeBitmap(final Bitmap bitmap, File f) {

		FileOutputStream os = null;
		try {
			Logger.debug("", "checkCashSize writeFile " + f);
			// The size check runs before the new file exists, so the file being written is not
			// counted.
			checkCacheSize();
			os = new FileOutputStream(f);
			// PNG is lossless, so Android ignores the quality argument of 80.
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, os);
			Logger.debug("ImageManager", " writeFile  path " + f.getAbsolutePath());

		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.debug("ImageManager", "Image wasn't saved to sdcard");
		} finally {
			if (os != null) {
				try {
					// Errors while closing are ignored, since the write outcome was already
					// decided.
					os.close();
				} catch (Exception e) {
				}
			}
		}
	}

}
