// Stand-in for appcompat's ActionMode.Callback under its obfuscated name.
package android.support.v7.c;

import android.view.Menu;
import android.view.MenuItem;

public interface b {
    /** onCreateActionMode */
    boolean a(a mode, Menu menu);

    /** onPrepareActionMode */
    boolean b(a mode, Menu menu);

    /** onActionItemClicked */
    boolean a(a mode, MenuItem item);

    /** onDestroyActionMode */
    void a(a mode);
}
