// Stand-in for the support library's MenuItemCompat under its obfuscated name; hands on to
// android.support.v4.view.MenuItemCompat.
package android.support.v4.view;

import android.view.MenuItem;

public class as {
    /** setShowAsAction */
    public static void a(MenuItem item, int actionEnum) {
        MenuItemCompat.setShowAsAction(item, actionEnum);
    }
}
