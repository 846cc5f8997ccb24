/*
 * Loads the pager's background bitmap on a worker thread and installs it on the UI thread.
 * onPreExecute may show the pager's loading dialog, and doInBackground calls parallax.getBitmap().
 * onPostExecute hands the result to setBitmap, closes the dialog if this task opened it, redraws
 * the pager, and clears parallax.backgroundTask so that updateBackground may start a new load.
 */
package com.cyrerex.pager;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.cyrerex.core.Logger;

class BackgroundLoadTask extends AsyncTask<Void, Void, Bitmap> {
    long startTime;
    boolean showDialog;
    final ViewPagerParallax parallax;

    public BackgroundLoadTask(ViewPagerParallax parallax, boolean showDialog) {
        this.parallax = parallax;
        this.showDialog = showDialog;
    }

    @Override
    protected void onPreExecute() {
        startTime = System.currentTimeMillis();
        if (showDialog)
            parallax.showLoadingDialog();
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        long started = System.currentTimeMillis();
        Bitmap bitmap = parallax.getBitmap();
        long finished = System.currentTimeMillis();
        Logger.debug("", "ViewPagerParallax Getbitmap for " + (finished - started) + "s");
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        Logger.debug("", "ViewPagerParallax GetBitmapTask for "
                + (System.currentTimeMillis() - startTime) + "s");
        // setBitmap also records the size and source the bitmap was built for, so this must run
        // before invalidate, or the next draw could start another load.
        parallax.setBitmap(bitmap);
        try {
            if (parallax.progressDialog != null && showDialog) {
                parallax.progressDialog.cancel();
            }

            parallax.invalidate();
            // Only the kids-mode branch of updateBackground checks this field, so clearing it
            // re-enables that branch; any exception from the dialog or invalidate is caught, which
            // leaves the field set.
            parallax.backgroundTask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
