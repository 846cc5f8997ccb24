// Stand-in for a tutorial-showcase library's ViewTarget under its obfuscated name: the view the
// showcase points at.
package com.b.a.a.a;

import android.graphics.Rect;
import android.view.View;

public class c {
    private final View view;

    public c(View view) {
        this.view = view;
    }

    /** The target's bounds in window coordinates. */
    public Rect bounds() {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
