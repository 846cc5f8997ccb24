/*
 * Applies a resolved icon to its ImageView; the worker posts it to the UI thread because views
 * must be changed there.
 */
package com.cyrerex.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class IconUpdateRunnable implements Runnable {

    final IconLoader loader;
    Drawable icon;
    ImageView target;

    public IconUpdateRunnable(IconLoader loader, Drawable icon, ImageView target) {
        this.loader = loader;
        this.icon = icon;
        this.target = target;
    }

    @Override
    public void run() {
        // A null icon means resolution failed, so the loader's placeholder is shown and the view
        // is redrawn.
        if(icon != null) {
            target.setImageDrawable(icon);
        } else {
            loader.showPlaceholder(target);
            target.invalidate();
        }
    }
}
