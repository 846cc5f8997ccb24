// Stand-in for a view-animation library's static view setters (ViewHelper) under its obfuscated
// name; hands on to the framework View setters.
package com.d.c;

import android.view.View;

public final class m {
    /** setAlpha */
    public static void a(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** setScaleX */
    public static void b(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    /** setScaleY */
    public static void c(View view, float scaleY) {
        view.setScaleY(scaleY);
    }
}
