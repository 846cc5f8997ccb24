package com.cyrerex.fragments;

import com.cyrerex.R;

/**
 * The "edit apps" page: the allowed apps.
 */
public class ModeFragment extends AllowedListFragment implements TitleProvider {

    public ModeFragment() {
        super(APPS);
    }

    public static ModeFragment newInstance() {
        return new ModeFragment();
    }

    @Override
    public int getTitleResId() {
        return R.string.parent_edit_apps;
    }
}
