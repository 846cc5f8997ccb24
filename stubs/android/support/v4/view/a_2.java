// Stand-in for the support library's AccessibilityDelegateCompat under its obfuscated name
// (the "_2" suffix is part of the name); hands on to android.support.v4.view.AccessibilityDelegateCompat.
package android.support.v4.view;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

public class a_2 extends AccessibilityDelegateCompat {
    /** onInitializeAccessibilityNodeInfo */
    public void a(View host, android.support.v4.view.a.f info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

    /** performAccessibilityAction */
    public boolean a(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        a(host, new android.support.v4.view.a.f(info.unwrap()));
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return a(host, action, args);
    }
}
