// Stand-in for the support library's AccessibilityNodeInfoCompat under its obfuscated name; a real
// android.support.v4.view.accessibility.AccessibilityNodeInfoCompat over the framework node info.
package android.support.v4.view.a;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityNodeInfo;

public class f extends AccessibilityNodeInfoCompat {
    @SuppressWarnings("deprecation")
    public f(AccessibilityNodeInfo info) {
        super(info);
    }

    /** addAction */
    public void a(int action) {
        addAction(action);
    }

    /** setSelected */
    public void e(boolean selected) {
        setSelected(selected);
    }

    /** setClickable */
    public void f(boolean clickable) {
        setClickable(clickable);
    }

    /** setLongClickable */
    public void g(boolean longClickable) {
        setLongClickable(longClickable);
    }
}
