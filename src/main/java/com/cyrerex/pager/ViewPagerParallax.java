/*
 * Draws one wide background bitmap behind the pages of a ViewPager and slides the visible window
 * with the scroll position to give a parallax effect. getBitmap picks the source in a fixed order:
 * the device wallpaper when that flag is set, a cached scaled custom image, a cached original
 * custom image, the chosen Uri, a cached default image, and finally the raw resource. The bitmap
 * and the parameters it was built for are kept in static fields shared by all instances, so
 * updateBackground reloads only when the size or source changes. Depending on mode and a
 * preference, loading runs inline or in a BackgroundLoadTask, and change notices reach the static
 * listeners through ParallaxHandler.
 */
package com.cyrerex.pager;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyrerex.AccessMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.core.BitmapUtils;
import com.cyrerex.core.ImageManager;
import com.cyrerex.core.Logger;
import com.cyrerex.core.ScaleMode;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ViewPagerParallax extends ViewPager {

    private static final float MIN_OVERLAP_LEVEL_DP = 30f;
    /**
     * Lower bound for overlap, used directly in the same pixel units as getWidth().
     */
    final float minOverlap = MIN_OVERLAP_LEVEL_DP;

    /**
     * Static, so one bitmap is shared by every pager instance; the cached fields below record the
     * size, resource, page count and default flag it was built for.
     */
    private static Bitmap backgroundBitmap;
    private static int backgroundResId = R.raw.backgraund;
    private static int cachedResId = -1;
    /**
     * A value of -1 never equals a real size, so a cache reset forces the next updateBackground to
     * load.
     */
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;
    private static int cachedOverlapPages = -1;
    private static boolean cachedDefaultBackground = true;
    /**
     * True when the current bitmap came from the built-in default image; it is changed only
     * through setDefaultBackgroundFlag, which also notifies the listener.
     */
    static boolean defaultBackground = true;
    static Uri backgroundUri;

    /**
     * -1 means no scroll or setCurrentItem has been seen yet, so onDraw falls back to
     * getCurrentItem().
     */
    private int currentPage = -1;
    private float pageOffset = 0.0f;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    /**
     * Private and never reassigned, so updateOverlap always multiplies by 4 - 2 = 2.
     */
    private int pageCount = 2;
    /**
     * Extra bitmap width beyond the view width that the scroll slides across; it stays 0 until
     * updateOverlap runs.
     */
    private float overlap = 0.0f;
    private boolean pagingEnabled = true;
    private boolean parallaxEnabled = true;
    private boolean deviceBackground = false;

    /**
     * Created during construction, so its messages are handled on the Looper of the thread that
     * built the view.
     */
    Handler handler = new ParallaxHandler(this);

    Drawable wallpaperDrawable;

    static DefaultBackgroundListener defaultBackgroundListener;
    static DeviceBackgroundListener deviceBackgroundListener;
    /**
     * Created lazily by showLoadingDialog and reused; only BackgroundLoadTask closes it.
     */
    ProgressDialog progressDialog;

    public ViewPagerParallax(Context context) {
        super(context);
        loadDeviceBackgroundPref(context);
    }

    public ViewPagerParallax(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDeviceBackgroundPref(context);
    }

    /**
     * Goes through setDeviceBackground, which writes the value back and posts message 2, so the
     * device listener is notified on each construction.
     */
    void loadDeviceBackgroundPref(Context context) {
        setDeviceBackground(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "com.cyrerex.utils.DEVICE_BACKFROUND", false));
    }

    public boolean isDeviceBackground() {
        return deviceBackground;
    }

    /**
     * commit writes the preference synchronously before the notice is posted.
     */
    void setDeviceBackground(boolean value) {
        deviceBackground = value;
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putBoolean("com.cyrerex.utils.DEVICE_BACKFROUND", value).commit();
        handler.sendEmptyMessage(2);
    }

    /**
     * Order matters: clearBackgroundCache itself sets the device flag to false, so true must be
     * set after it, and the reset cache then forces updateBackground to reload.
     */
    public void useDeviceBackground() {
        clearBackgroundCache();
        setDeviceBackground(true);
        updateBackground();
        invalidate();
    }

    /**
     * A null uri is ignored; clearing the cache deletes the stored custom images so getBitmap
     * falls through to the new Uri.
     */
    public void setImageFromUri(Uri uri) {
        if (uri != null) {
            backgroundUri = uri;
            clearBackgroundCache();
            updateBackground();
            invalidate();
        }
    }

    /**
     * Decodes for a view-plus-overlap width and saves that decoded image as
     * tmp_background_original before scaling, so later size changes can rescale it without reading
     * the Uri again; any exception yields null.
     */
    Bitmap loadScaledBitmap(Uri uri) {
        Bitmap result = null;
        try {
            final int width = (int) (getWidth() + getOverlapLevel());
            final int height = getHeight();
            result = decodeSampledBitmap(getContext(), uri, width, height);
            ImageManager.getInstance(getContext()).saveBitmap(result, "tmp_background_original");
            result = scaleBitmap(result);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Decodes in two passes: a bounds-only pass to read the image size, then a sampled pass whose
     * power-of-two inSampleSize keeps both sides at least the requested size.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, final int reqWidth,
            final int reqHeight) {
        Bitmap result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            AssetFileDescriptor afd;
            try {
                afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // An unopenable Uri returns null; other exceptions are caught below and also
                // return null unless the second decode has already finished.
                return result;
            }

            BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, options);

            // Example: a 4000x3000 image with 1728x1080 requested gives 2000 ≥ 1728 and 1500 ≥
            // 1080, so scale becomes 2; 1000 < 1728 stops the loop, so the bitmap decodes at
            // 2000x1500.
            int scale = 1;
            while (options.outWidth / scale / 2 >= reqWidth && options.outHeight / scale / 2 >= reqHeight)
                scale *= 2;
            Logger.debug("", "ViewPagerParallax scale = " + scale);

            BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
            sampledOptions.inSampleSize = scale;
            result = BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, sampledOptions);
            afd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resets only the size and page-count cache fields, which is enough because -1 never matches a
     * real size, and it also turns off the device background. The default-image cache files are
     * kept.
     */
    void clearBackgroundCache() {
        setDeviceBackground(false);
        cachedWidth = -1;
        cachedHeight = -1;
        cachedOverlapPages = -1;
        final ImageManager imageManager = ImageManager.getInstance(getContext());
        String key = backgroundKey(false, getWidth(), getHeight());
        imageManager.deleteCached(key);
        // Swapping width and height gives the key for the other orientation, so for a 1080x1920
        // view both tmp_background_port and tmp_background_land are deleted.
        imageManager.deleteCached(backgroundKey(false, getHeight(), getWidth()));
        imageManager.deleteCached("tmp_background_original");
    }

    /**
     * Set only by the kids-mode branch of updateBackground and cleared by the task when it
     * finishes, so kids mode runs at most one load at a time.
     */
    BackgroundLoadTask backgroundTask;

    /**
     * Does nothing until the view has a size and a valid resource id, or while the cached
     * parameters still match. In kids mode it loads inline once the IS_MAIN_BG_SCALED preference
     * is true, because getBitmap sets that after caching the default image; otherwise it starts
     * one task without a dialog. Other modes start a new task with a dialog on every call, with no
     * check for a task already running.
     */
    private void updateBackground() {
        Logger.debug("", "ViewPagerParallax   set_new_background ");
        if (backgroundResId != -1 && pageCount != 0 && getWidth() != 0 && getHeight() != 0
                && (cachedHeight != getHeight() || cachedWidth != getWidth()
                        || cachedResId != backgroundResId || cachedOverlapPages != pageCount
                || cachedDefaultBackground != defaultBackground)) {
            if (AccessMode.KIDS_MODE.equals(ModeSwitcher.getCurrentMode(getContext()))) {
                boolean isMainBgScaled = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getBoolean("com.cyrerex.utils.IS_MAIN_BG_SCALED", false);
                Logger.warning("", " CHECK_START isMainBgScaled = " + isMainBgScaled);
                if (isMainBgScaled) {
                    long started = System.currentTimeMillis();
                    Bitmap bitmap = getBitmap();
                    long finished = System.currentTimeMillis();
                    Logger.debug("", "ViewPagerParallax Getbitmap for " + (finished - started)
                            + "s");
                    setBitmap(bitmap);
                } else if (backgroundTask == null) {
                    backgroundTask = new BackgroundLoadTask(this, false);
                    backgroundTask.execute();
                } else {
                    Logger.info("",
                            "ViewPagerParallax getBitmapTask.getStatus() = "
                                    + backgroundTask.getStatus());
                }
            } else {
                Logger.debug("",
                        "ViewPagerParallax we are in parent mode, start getting bitmap in bakc Thread");
                new BackgroundLoadTask(this, true).execute();
            }
        }
    }

    /**
     * The dialog cannot be dismissed by the user, so it stays up until the task that opened it
     * cancels it.
     */
    void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(getContext().getString(R.string.loading));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Recording the parameters makes updateBackground's comparison match, so draws stop starting
     * loads. A null bitmap is recorded the same way, so later updateBackground calls do nothing
     * until a size or source parameter changes.
     */
    void setBitmap(Bitmap bitmap) {
        Logger.debug("", "ViewPagerParalax  setBitmap " + bitmap);
        backgroundBitmap = bitmap;
        cachedHeight = getHeight();
        cachedWidth = getWidth();
        cachedResId = backgroundResId;
        cachedOverlapPages = pageCount;
        cachedDefaultBackground = defaultBackground;
    }

    public boolean isDefaultBackground() {
        return defaultBackground;
    }

    /**
     * Can run on a BackgroundLoadTask worker thread, which is why the listener is reached through
     * the handler.
     */
    void setDefaultBackgroundFlag(boolean value) {
        defaultBackground = value;
        handler.sendEmptyMessage(1);
    }

    public void setDefaultBackgroundListener(DefaultBackgroundListener listener) {
        defaultBackgroundListener = listener;
    }

    public void setDeviceBackgroundListener(DeviceBackgroundListener listener) {
        deviceBackgroundListener = listener;
    }

    public void resetBackground() {
        backgroundUri = null;
        clearBackgroundCache();
        updateBackground();
        invalidate();
    }

    /**
     * The key depends only on source type and orientation, and a square size counts as portrait:
     * default true at 1920x1080 gives def_background_land.
     */
    String backgroundKey(boolean defaultBackground, int width, int height) {
        String key = defaultBackground ? "def_background" : "tmp_background";
        if (width > height) {
            key += "_land";
        } else {
            key += "_port";
        }
        return key;
    }

    /**
     * Returns the first bitmap found in the fixed source order. Every custom result is saved under
     * the orientation key and clears the default flag. The default path sets that flag and, after
     * the first resource decode, the IS_MAIN_BG_SCALED preference. It returns null only when there
     * is no context or the resource cannot be loaded.
     */
    Bitmap getBitmap() {
        Bitmap result = null;
        if (getContext() == null) {
            Logger.debug("", "ViewPagerParallax  getBitmap error context == null");
            return result;
        }
        Logger.debug("", "ViewPagerParallax isDeviceBackground " + isDeviceBackground());
        if (isDeviceBackground()) {
            wallpaperDrawable = WallpaperManager.getInstance(getContext()).getDrawable();
            Logger.debug("",
                    "ViewPagerParallax wallpaperDrawable instanceof BitmapDrawable =  "
                            + (wallpaperDrawable instanceof BitmapDrawable));
            // Only a BitmapDrawable wallpaper can be used; any other drawable, or a failed scale,
            // falls through to the image caches.
            if (wallpaperDrawable instanceof BitmapDrawable) {
                Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                result = scaleBitmap(wallpaperBitmap);
                if (result != null) {
                    setDefaultBackgroundFlag(false);
                    return result;
                }
            }
        }
        final String prefKey = backgroundKey(false, getWidth(), getHeight());
        final ImageManager imageManager = ImageManager.getInstance(getContext());
        result = imageManager.decodeCachedFile(prefKey);
        Logger.debug("", "ViewPagerParallax bitmap from " + prefKey + "  =  " + result);
        if (result == null) {
            result = imageManager.decodeCachedFile("tmp_background_original");
            Logger.debug("", "ViewPagerParallax original   =  " + result);
            if (result != null) {
                result = scaleBitmap(result);
            } else if (backgroundUri != null) {
                long started = System.currentTimeMillis();
                result = loadScaledBitmap(backgroundUri);
                long finished = System.currentTimeMillis();
                Logger.debug("", "ViewPagerParallax Getbitmap for (URI) " + (finished - started)
                        + "s");
                Logger.debug("", "ViewPagerParallax uri " + backgroundUri + " bitmap =  " + result);
            }
            if (result != null) {
                ImageManager.getInstance(getContext()).saveBitmap(result, prefKey);
                setDefaultBackgroundFlag(false);
            } else {
                final String defKey = backgroundKey(true, getWidth(), getHeight());
                result = imageManager.decodeCachedFile(defKey);
                Logger.debug("", "ViewPagerParallax Getbitmap bitmap from file " + defKey + "=  "
                        + result);
                if (result == null) {
                    result = loadResourceBitmap();
                    if (result == null) {
                        return null;
                    }
                    ImageManager.getInstance(getContext()).saveBitmap(result, defKey);
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putBoolean("com.cyrerex.utils.IS_MAIN_BG_SCALED", true).commit();
                }
                setDefaultBackgroundFlag(true);
            }
        }
        return result;
    }

    /**
     * Converts ActivityManager's availMem from bytes to kilobytes; the value is only logged.
     */
    long getAvailableMemory() {
        long availableKilobytes = 0;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        availableKilobytes = mi.availMem / 1024;
        return availableKilobytes;
    }

    /**
     * Reads the image bounds first and refuses to decode an image whose ARGB size would exceed
     * half the heap limit.
     */
    Bitmap loadResourceBitmap() {
        Bitmap result = null;
        try {
            InputStream stream = getContext().getResources().openRawResource(backgroundResId);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            int bitmapHeight = options.outHeight;
            int bitmapWidth = options.outWidth;

            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Example: a 2000x1500 image needs 2000·1500·4/1024 = 11718 KB, so it loads only if
            // maxMemory is above about 23436 KB.
            int bitmapSize = (bitmapHeight * bitmapWidth * 4) / 1024;
            // give up when the full-size image would take more than half of the heap
            if (bitmapSize > maxMemory / 2) {
                stream.close();
                return result;
            }

            Logger.warning("",
                    "ViewPagerParallax   getScaledBitmap availableMegs = " + getAvailableMemory());
            Logger.warning("", "ViewPagerParallax   getScaledBitmap maxMemory vs bitmap_size = "
                    + maxMemory + " vs " + bitmapSize);
            Logger.warning("", "ViewPagerParallax   getScaledBitmap (bitmap_size > maxMemory / 2)  = "
                    + (bitmapSize > (maxMemory / 2)));

            // The bounds pass read the stream, so it goes back to the start before the full decode.
            stream.reset();
            Bitmap source = BitmapFactory.decodeStream(stream);
            // Recomputes overlap from the current view size before scaleBitmap uses it.
            updateOverlap();
            result = scaleBitmap(source);
            stream.close();
        } catch (IOException e) {
            Logger.debug("ViewPagerParallax", " Cannot decode: " + e.getMessage());
            // Setting -1 makes updateBackground's first check fail, so this failure stops all
            // later load attempts.
            backgroundResId = -1;
        }
        return result;
    }

    /**
     * Example: a 1080x1920 view gives 1080·0.3·2 = 648 pixels; any result below minOverlap is
     * raised to it.
     */
    void updateOverlap() {
        overlap = (float) (Math.min(getWidth(), getHeight()) * 0.3 * (4 - pageCount));
        if (overlap < minOverlap) {
            overlap = minOverlap;
        }
    }

    /**
     * Computes overlap lazily on first use, since it starts at 0. Once it is at least minOverlap
     * it is not recomputed here, so only loadResourceBitmap refreshes it after a size change.
     */
    float getOverlapLevel() {
        if (overlap < minOverlap) {
            updateOverlap();
        }
        return overlap;
    }

    /**
     * Returns the smaller of the height and width ratios; for a 2000x1500 source against 1728x1080
     * that is min(1.389, 1.157) = 1.157.
     */
    float fitScale(int width, int height, int displayWidth, int displayHeight) {
        return Math.min((float) height / (float) displayHeight, (float) width
                / (float) displayWidth);
    }

    /**
     * Builds a bitmap of size view width plus overlap by view height. The scaling is the smaller
     * of the portrait fit and the landscape fit, and the landscape target swaps the sides.
     * Example: a 1080x1920 view with 648 overlap gives a portrait target of 1728x1920 and a
     * landscape target of 2568x1080. A 2000x1500 source then yields min(0.781, 0.779) = 0.779, so
     * it is cropped to about 1345x1495 and scaled up to 1728x1920.
     */
    Bitmap scaleBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }

        Logger.warning("",
                "ViewPagerParallax   getScaledBitmap availableMegs BEFORE  = "
                        + getAvailableMemory());

        Bitmap result = null;
        Logger.debug("", "ViewPagerParallax   getScaledBitmap source  = " + source.getWidth() + " "
                + source.getHeight());
        final int displayWidth = getWidth();
        final int displayHeight = getHeight();

        final int portraitWidth = (int) (displayWidth + getOverlapLevel());
        final int portraitHeight = displayHeight;
        final int landscapeWidth = (int) (displayHeight + getOverlapLevel());
        final int landscapeHeight = displayWidth;
        float portraitScaling = fitScale(source.getWidth(), source.getHeight(), portraitWidth,
                portraitHeight);
        float landscapeScaling = fitScale(source.getWidth(), source.getHeight(), landscapeWidth,
                landscapeHeight);
        final float scaling = Math.min(portraitScaling, landscapeScaling);

        Logger.debug("ViewPagerParallax", "   getScaledBitmap ScreenSize " + displayWidth + " , "
                + displayHeight);
        Logger.debug("ViewPagerParallax", "   getScaledBitmap getOverlap_level() "
                + getOverlapLevel());
        Logger.info("ViewPagerParallax", "   getScaledBitmap portarait  " + portraitWidth + " , "
                + portraitHeight);
        Logger.info("ViewPagerParallax", "   getScaledBitmap landscape  " + landscapeWidth + " , "
                + landscapeHeight);
        Logger.debug("ViewPagerParallax", "   getScaledBitmap SourceSize " + source.getWidth()
                + " , " + source.getHeight());
        Logger.debug("ViewPagerParallax", "   getScaledBitmap scalingS " + portraitScaling + " vs "
                + landscapeScaling);
        Logger.debug("ViewPagerParallax", "   getScaledBitmap scaling = " + scaling);

        int width = portraitWidth;
        int height = portraitHeight;
        if (needsScaling(scaling)) {
            width = (int) (portraitWidth * scaling);
            height = (int) (portraitHeight * scaling);
        }
        Logger.info("ViewPagerParallax", "   getScaledBitmap CROPED form  " + source.getWidth()
                + " , " + source.getHeight());
        Logger.info("ViewPagerParallax", "   getScaledBitmap    to  " + width + " , " + height);

        result = BitmapUtils.scaleBitmapWithMode(source, width, height, ScaleMode.CROP);
        if (needsScaling(scaling)) {
            result = BitmapUtils.scaleBitmap(result, portraitWidth, portraitHeight);
        }
        return result;
    }

    /**
     * A factor within 5% of 1, for example 0.97, skips the separate resize step, and the crop goes
     * straight to the target size.
     */
    boolean needsScaling(float scaleFactor) {
        return (scaleFactor < 0.95 || scaleFactor > 1.05);
    }

    /**
     * Stores the page and its fractional offset for onDraw, which runs after scrolling triggers a
     * redraw.
     */
    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        currentPage = position;
        pageOffset = positionOffset;
    }

    /**
     * Draws nothing over the pages while the bitmap is missing; it asks for a load instead, and a
     * disabled parallax effect paints the canvas black.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isParallaxEnabled() && backgroundBitmap != null) {
            if (currentPage == -1) {
                currentPage = getCurrentItem();
            }
            // the source window moves with the scroll position to give the parallax effect
            srcRect.set((int) (getOverlapLevel() * (currentPage + pageOffset)), 0,
                    (int) (getOverlapLevel() * (currentPage + pageOffset) + getWidth()),
                    backgroundBitmap.getHeight());
            // The canvas is shifted by the scroll, so adding getScrollX() keeps the image fixed on
            // screen while the source window moves.
            dstRect.set(getScrollX(), 0, getScrollX() + canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(backgroundBitmap, srcRect, dstRect, null);
        } else if (isParallaxEnabled() && backgroundBitmap == null) {
            updateBackground();
        } else {
            canvas.drawColor(Color.BLACK);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Logger.debug("", "ViewPager onLayout " + changed + " " + l + " " + t + " " + r + " " + b);
        // Only a real layout change, such as a rotation, checks whether a reload is needed.
        if (changed) {
            updateBackground();
        }
    }

    /**
     * Updates currentPage right away so the next draw uses the new page before scroll callbacks
     * arrive; the two-argument overload used by TabsController is not overridden.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        currentPage = item;
    }

    /**
     * When paging is disabled, swipes are reported as not handled; a NullPointerException from the
     * base class is caught and logged, and the event is then reported as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (pagingEnabled) {
            try {
                handled = super.onTouchEvent(event);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        return handled;
    }

    /**
     * When paging is disabled, touches are never intercepted, so child views receive them all.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        if (pagingEnabled) {
            intercepted = super.onInterceptTouchEvent(event);
        }
        return intercepted;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public boolean isParallaxEnabled() {
        return parallaxEnabled;
    }

    public void setParallaxEnabled(boolean parallaxEnabled) {
        this.parallaxEnabled = parallaxEnabled;
    }
}
