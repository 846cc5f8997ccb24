/*
 * Pager adapter over tabs added in order, each holding a ready-made fragment that getItem returns
 * as is, so the pager never builds fragments itself. Positions are indexes into the tab list, so
 * tabs should be added before the pager asks for its count.
 */
package com.cyrerex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrerex.core.Logger;

import java.util.ArrayList;

/**
 * A {@link android.support.v4.app.FragmentPagerAdapter} that
 * returns the fragment of each added tab.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * Initial capacity of two; the list grows as more tabs are added.
     */
    private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>(2);

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = tabs.get(position).fragment;

        Logger.debug("", " -- getItem " + position + " = " + fragment.hashCode());
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public void addTab(Fragment fragment, String title, int key) {
        // The int is stored as the tab's drawable id.
        tabs.add(new TabInfo(this, fragment, title, key));
    }

    public TabInfo getTab(int i) {
        return tabs.get(i);
    }
}
