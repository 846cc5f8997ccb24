/*
 * Holds one pending label load for LabelManager: the item whose text is resolved and the TextView
 * that receives it.
 */
package com.cyrerex.core;

import android.widget.TextView;

import com.cyrerex.files.AppItem;

class LabelRequest {

    final LabelManager loader;
    public AppItem item;
    public TextView label;

    public LabelRequest(LabelManager loader, AppItem item, TextView label) {
        this.loader = loader;
        this.item = item;
        this.label = label;
    }
}
