/*
 * Puts app labels into TextViews using a singleton with an LRU cache of 150 labels keyed by
 * AppItem. Lookups that miss push a request onto a stack drained by a LabelLoadWorker thread,
 * started on the first enqueue. resolveLabel instead loads synchronously through PackageManager
 * and fills the cache, so preloadLabels lets later loadLabel calls hit it.
 */
package com.cyrerex.core;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.widget.TextView;

import com.cyrerex.files.AppItem;

import java.util.Iterator;
import java.util.List;

public class LabelManager {
	private static volatile LabelManager instance = null;

	public static LabelManager getInstance() {
		// Double check singleton creation
		if (instance == null) {
			synchronized (LabelManager.class) {
				if (instance == null) {
					instance = new LabelManager();
				}
			}
		}
		return instance;
	}

	/**
	 * With the default sizeOf, capacity counts entries, so at most 150 labels are kept before the
	 * least recently used is evicted.
	 */
	LruCache<AppItem, String> labelCache;
	LabelRequestQueue queue = new LabelRequestQueue(this);
	private Thread loaderThread = new Thread(new LabelLoadWorker(this));

	/**
	 * Sets to Textview stub for loading label text
	 */
	void clearLabel(TextView view) {
		if (view != null)
			view.setText("");
	}

	public void loadLabel(AppItem viewApp, TextView view) {
		if (viewApp == null) {
			clearLabel(view);
		} else {
			if (view != null)
				view.setTag(viewApp);
			String text = labelCache.get(viewApp);
			if (text != null) {
				if (view != null) {
					view.setText(text);
					// The item's name is updated only when a view is given.
					viewApp.setName(text);
				}
			} else {
				// A null view still enqueues; removeRequestsFor(null) then drops earlier requests
				// whose view is also null.
				enqueueLoad(viewApp, view);
				clearLabel(view);
			}
		}
	}

	private void enqueueLoad(AppItem viewApp, TextView view) {
		queue.removeRequestsFor(view);
		LabelRequest req = new LabelRequest(this, viewApp, view);
		synchronized (queue.pending) {
			queue.pending.push(req);
			queue.pending.notifyAll();
		}
		if (loaderThread.getState() == Thread.State.NEW) {
			loaderThread.start();
		}
	}

	/**
	 * Runs on the calling thread, with one PackageManager lookup per uncached item.
	 */
	public void preloadLabels(Context context, List<AppItem> appItems) {
		Iterator<AppItem> iterator = appItems.iterator();
		AppItem item;
		while (iterator.hasNext()) {
			item = iterator.next();
			resolveLabel(item, context);
		}
	}

	public String resolveLabel(AppItem viewApp, Context context) {
		String text = labelCache.get(viewApp);
		if (text == null) {
			try{
				text = viewApp.getPackageInfo().loadLabel(context.getPackageManager()).toString();
			} catch (NullPointerException exc){
				exc.printStackTrace();
			}
			if (text != null) {
				labelCache.put(viewApp, text);
				viewApp.setName(text);
			} else
				text = "";
		}

		return text;
	}

	private LabelManager() {
		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
		labelCache = new LruCache<AppItem, String>(150);
	}

}
