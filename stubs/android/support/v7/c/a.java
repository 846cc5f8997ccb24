// Stand-in for appcompat's ActionMode under its obfuscated name; hands on to the framework
// android.view.ActionMode (started by android.support.v7.app.q.startSupportActionMode).
package android.support.v7.c;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class a {
    private final b callback;
    private ActionMode mode;

    public a(b callback) {
        this.callback = callback;
    }

    public void finish() {
        if (mode != null) {
            mode.finish();
        }
    }

    /** The framework callback that hands each event on to the stand-in callback. */
    public ActionMode.Callback frameworkCallback() {
        return new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                mode = m;
                return callback.a(a.this, menu);
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return callback.b(a.this, menu);
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return callback.a(a.this, item);
            }

            public void onDestroyActionMode(ActionMode m) {
                callback.a(a.this);
                mode = null;
            }
        };
    }
}
