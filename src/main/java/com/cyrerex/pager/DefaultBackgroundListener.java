/*
 * Callback told whether the pager's background is the built-in default; ParallaxHandler calls it
 * with the static defaultBackground flag.
 */
package com.cyrerex.pager;

public interface DefaultBackgroundListener {
    public void onDefaultBackgroundChanged(boolean defaultBg);
}
