/*
 * Holds one pending icon load: the item to resolve, the view that receives it, and the owning
 * loader.
 */
package com.cyrerex.core;

import android.widget.ImageView;

import com.cyrerex.files.AppItem;

class IconRequest {

    final IconLoader loader;
    public AppItem item;
    public ImageView view;

    public IconRequest(IconLoader loader, AppItem item, ImageView view) {
        this.loader = loader;
        this.item = item;
        this.view = view;
    }
}
