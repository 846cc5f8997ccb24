package com.cyrerex.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cyrerex.AppListManager;
import com.cyrerex.R;
import com.cyrerex.files.AppItem;
import com.cyrerex.filter.Flag;

import java.util.EnumSet;

/**
 * The "edit apps" page: every installed app, the allowed ones highlighted. A tap allows an app or
 * disallows it.
 */
public class ModeFragment extends MediaFragment implements TitleProvider {

    public ModeFragment() {
        super(EnumSet.of(Flag.FLAG_ALLOWED), APPS);
    }

    public static ModeFragment newInstance() {
        return new ModeFragment();
    }

    /**
     * The allowed flag only highlights here; no app is filtered out.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setFlagFilter(null);
    }

    /**
     * Holds the manager while toggling, so a reload that the last tap started cannot replace the
     * manager's items between the toggle and the save.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppListManager manager = AppListManager.getInstance(getActivity());
        synchronized (manager) {
            for (AppItem app : AppListManager.findAppsByPackage(getActivity(), ((AppItem) adapter.getItem(position)).getTitle())) {
                AppListManager.setAppFlag(app, Flag.FLAG_GAMES);
            }
            manager.saveAllowedFlags();
        }
        refresh();
    }

    @Override
    public int getTitleResId() {
        return R.string.parent_edit_apps;
    }
}
