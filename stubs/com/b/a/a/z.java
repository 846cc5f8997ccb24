// Stand-in for a tutorial-showcase library's ShowcaseView.Builder under its obfuscated name.
package com.b.a.a;

import android.app.Activity;

public class z {
    private final v view;

    public z(Activity activity, boolean newStyle) {
        view = new v(activity);
    }

    /** setTarget */
    public z a(com.b.a.a.a.c target) {
        view.target = target;
        return this;
    }

    /** setContentTitle */
    public z a(int titleRes) {
        view.title.setText(titleRes);
        return this;
    }

    /** setContentText */
    public z b(int textRes) {
        view.text.setText(textRes);
        return this;
    }

    /** setStyle: the style is applied as the text appearance of the title and the text */
    public z c(int styleRes) {
        view.title.setTextAppearance(styleRes);
        view.text.setTextAppearance(styleRes);
        return this;
    }

    /** setShowcaseEventListener */
    public z a(i listener) {
        view.listener = listener;
        return this;
    }

    /** hideOnTouchOutside: a touch on the overlay hides it */
    public z b() {
        view.hideOnTouch = true;
        return this;
    }

    /** doNotBlockTouches: touches go on to the views below the overlay */
    public z c() {
        view.blockTouches = false;
        return this;
    }

    /** singleShot: once hidden, the showcase with this id is never shown again */
    public z a(long shotId) {
        view.shotId = shotId;
        return this;
    }

    /** build: adds the overlay to the activity's decor view, unless its single shot was used */
    public v a() {
        view.attach();
        return view;
    }
}
