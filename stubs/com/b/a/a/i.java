// Stand-in for a tutorial-showcase library's OnShowcaseEventListener under its obfuscated name.
package com.b.a.a;

public interface i {
    /** onShowcaseViewHide */
    void a(v showcaseView);

    /** onShowcaseViewDidHide */
    void b(v showcaseView);

    /** onShowcaseViewShow */
    void c(v showcaseView);
}
