/*
 * Contract for setting up an ad inside a view from its layout attributes.
 */
package com.cyrerex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

interface AdViewInitializer {
    void initialize(Context context, AttributeSet attrs, final View view);
}
