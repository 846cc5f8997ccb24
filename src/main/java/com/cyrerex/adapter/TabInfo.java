/*
 * Holds one pager tab: its fragment, title and the drawable id given to FragmentTabAdapter.addTab,
 * plus the adapter that created it. Only the fragment has a public getter.
 */
package com.cyrerex.adapter;

import android.support.v4.app.Fragment;

public class TabInfo {
    final FragmentTabAdapter adapter;
    Fragment fragment;
    String title;
    int drawableId;

    public Fragment getFragment() {
        return fragment;
    }

    TabInfo(FragmentTabAdapter adapter, Fragment fragment, String title, int drawableId) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.title = title;
        this.drawableId = drawableId;
    }
}
