// Stand-in for appcompat's base activity under its obfuscated name: a support FragmentActivity
// whose action bar and action mode hand on to the framework's.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class q extends FragmentActivity {
    /** getSupportActionBar: null when the window has no action bar */
    public a a() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }

    /** startSupportActionMode: null when the mode could not start */
    public android.support.v7.c.a startSupportActionMode(android.support.v7.c.b callback) {
        android.support.v7.c.a mode = new android.support.v7.c.a(callback);
        return startActionMode(mode.frameworkCallback()) == null ? null : mode;
    }
}
