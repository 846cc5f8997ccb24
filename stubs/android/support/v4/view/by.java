// Stand-in for the support library's ViewCompat under its obfuscated name; hands on to
// android.support.v4.view.ViewCompat.
package android.support.v4.view;

import android.view.View;

public class by {
    /** hasTransientState */
    public static boolean b(View view) {
        return ViewCompat.hasTransientState(view);
    }
}
