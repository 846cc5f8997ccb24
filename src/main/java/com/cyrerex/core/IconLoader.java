/*
 * Loads app icons into ImageViews off the UI thread. loadIcon tags the view with the item title,
 * then either shows a cached drawable at once or pushes a request on the shared stack, shows a
 * placeholder, and starts the single worker thread on first use. The worker calls resolveIcon,
 * which asks the package manager for the icon at launcher density and caches it under title + "/"
 * + subtitle, and then posts the result to the UI thread. The cache, request stack and lazily
 * filled manager fields are shared by the UI and worker threads.
 */
package com.cyrerex.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.cyrerex.R;
import com.cyrerex.files.AppItem;

public class IconLoader {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static IconLoader instance;

    IconRequestQueue requestQueue = new IconRequestQueue(this);

     LruCache<String, Drawable> iconCache;

    /**
     * One worker thread per loader; it is created here and started by the first enqueueLoad.
     */
    private Thread workerThread = new Thread(new IconLoadWorker(this));

    Drawable placeholderIcon;

    PackageManager packageManager;

    ActivityManager activityManager;

    int launcherIconDensity;

    private IconLoader() {

        // Priority 4 is one below Thread.NORM_PRIORITY (5), so loading yields to normal-priority
        // threads.
        workerThread.setPriority(4);

        // LruCache with default sizeOf counts each entry as 1, so this holds at most 150 drawables
        // regardless of their memory.
        iconCache = new LruCache<String, Drawable>(150);
    }

    public static IconLoader getInstance() {
        if (instance == null) {
            synchronized (IconLoader.class) {
                if (instance == null) {
                    instance = new IconLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the placeholder from application resources once and reuses it; a view with no context
     * gets the resource id set directly.
     */
    void showPlaceholder(ImageView view) {
        if (placeholderIcon != null) {
            view.setImageDrawable(placeholderIcon);
        } else if (view.getContext() != null) {

            placeholderIcon = view.getContext().getApplicationContext().getResources().getDrawable(R.drawable.ic_file);
            view.setImageDrawable(placeholderIcon);

        } else {

            view.setImageResource(R.drawable.ic_file);

        }
    }


    public void loadIcon(AppItem item, ImageView view) {
        if (item == null) {
            showPlaceholder(view);
            return;
        }

        String title = item.getTitle();
        if (title == null) {
            showPlaceholder(view);
            return;
        }

        // The tag must be set before queueing, because the worker compares it with the title to
        // drop results for views rebound since.
        view.setTag(title);

        // The key joins title and subtitle, so items sharing a title but with different subtitles
        // get separate cache entries.
        Drawable icon = iconCache.get(item.getTitle() + "/" + item.getSubtitle());

        if (icon != null) {

            view.setImageDrawable(icon);
        } else {

            enqueueLoad(item, view);

            showPlaceholder(view);


        }

    }


    private void enqueueLoad(AppItem item, ImageView view) {
        // Drops older pending requests for this view, so a reused view loads only its latest item.
        requestQueue.removeRequestsFor(view);

        IconRequest request = new IconRequest(this, item, view);
        synchronized (requestQueue.requests) {
            // Stack order makes loading last-in first-out: the most recently requested icons load
            // first.
            requestQueue.requests.push(request);
            requestQueue.requests.notifyAll();
        }

        // Once started the state is no longer NEW, so later calls do not start the thread again.
        if (workerThread.getState() == Thread.State.NEW) {
            workerThread.start();
        }
    }

    /**
     * Runs on the worker thread and returns null when view is null. It tries the cache, then the
     * icon id at launcher density, then the application icon, then the package info's loadIcon.
     * Any non-null result is cached.
     */
    @SuppressLint("NewApi")
    public Drawable resolveIcon(AppItem item, ImageView view) {
        // Returns null when view is null. Otherwise it tries the cache, then the icon id at
        // launcher density, then the application icon, then the package info's loadIcon, and
        // caches any non-null result.
        Drawable result = null;

        if (view != null) {

            Context context = view.getContext();
            result = iconCache.get(item.getTitle() + "/" + item.getSubtitle());
            if (result == null) {

                // Above API 11 only. Older versions fall through to the package info's loadIcon.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {

                    // The managers and the launcher density come from the first view's context and
                    // are reused for all later requests.
                    if (packageManager == null) {
                        Context applicationContext = context.getApplicationContext();
                        packageManager = applicationContext.getPackageManager();
                        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        launcherIconDensity = activityManager.getLauncherLargeIconDensity();
                    }

                    PackageItemInfo packageItemInfo = item.getPackageInfo();
                    try {

                        int iconId = packageItemInfo.icon;

                        Logger.verbose("", " gfgfefe image before = " + iconId);

                        // An item whose info has icon id 0 takes the application's icon id; if
                        // that is also 0, the package manager's application icon is used.
                        if (iconId == 0) {
                            // for some cases when app do not provide icons
                            PackageItemInfo applicationInfo = packageManager.getApplicationInfo(packageItemInfo.packageName, 0);
                            iconId = applicationInfo.icon;
                        }
                        if (iconId != 0) {

                            Resources resourcesForApplication = packageManager.getResourcesForApplication(packageItemInfo.packageName);

                            // Can be null on older API levels or when the resource is not found,
                            // leaving the loadIcon fallback below to run.
                            result = getDensityIcon(resourcesForApplication, iconId);

                        } else {
                            result = packageManager.getApplicationIcon(packageItemInfo.packageName);
                        }

                        Logger.verbose("", " gfgfefe image = " + iconId + " / " + packageItemInfo.packageName);
                    } catch (PackageManager.NameNotFoundException e) {

                    }
                }

                Logger.debug("", " gfgfefe image after = " + result);

                // Last resort, using the view context's package manager rather than the cached
                // one.
                if (result == null) {
                    result = item.getPackageInfo().loadIcon(context.getPackageManager());

                }

                if (result != null) {

                    iconCache.put(item.getTitle() + "/" + item.getSubtitle(), result);
                }
            }
        }
        return result;
    }

    @SuppressLint("NewApi")
    public Drawable getDensityIcon(Resources resourcesForApplication, int iconId) {
        Drawable drawableForDensity = null;
        // Only above API 15; on lower versions, or when the id is not found, this returns null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            try {
                drawableForDensity
                        = resourcesForApplication.getDrawableForDensity(iconId, launcherIconDensity);
            } catch (Resources.NotFoundException e) {

            }
        }
        return drawableForDensity;
    }

}
