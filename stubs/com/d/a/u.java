// Stand-in for a view-animation library's AnimatorListener under its obfuscated name.
package com.d.a;

public interface u {
    /** onAnimationCancel */
    void a(t animation);

    /** onAnimationEnd */
    void b(t animation);

    /** onAnimationRepeat */
    void c(t animation);

    /** onAnimationStart */
    void d(t animation);
}
