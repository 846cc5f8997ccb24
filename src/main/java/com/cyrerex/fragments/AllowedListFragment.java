package com.cyrerex.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.cyrerex.AppRepository;
import com.cyrerex.adapter.EntityAdapter;
import com.cyrerex.files.Item;
import com.cyrerex.filter.Flag;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Editor of the allowed videos and folders (CONTENT). Taps select items; the action mode's Remove
 * asks for confirmation, then the selected items lose their allowed flags and leave the list.
 */
@SuppressLint("ValidFragment")
public class AllowedListFragment extends MediaFragment {

    ActionMode actionMode;

    final Handler handler = new Handler();

    /**
     * Filters the list again after a removal; the page filters itself.
     */
    MediaFragment filter = this;

    AllowedListFragment(int loaderId) {
        super(EnumSet.of(Flag.FLAG_ALLOWED), loaderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        grid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        return view;
    }

    /**
     * The action mode lasts while something is selected.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int count = grid.getCheckedItemCount();
        if (count > 0 && actionMode == null) {
            actionMode = ((AppCompatActivity) getActivity())
                    .startSupportActionMode(new RemoveActionModeCallback(this));
        } else if (count == 0 && actionMode != null) {
            actionMode.finish();
        }
    }

    public EntityAdapter getAdapter() {
        return adapter;
    }

    void clearSelection() {
        grid.clearChoices();
    }

    void removeSelected() {
        new RemoveConfirmDialog(this).show(getFragmentManager(), "remove");
    }

    /**
     * Clears the flags of the selected items and stores them in the repository, which deletes
     * them. The action mode ends through the handler.
     */
    void confirmRemoval(Handler handler) {
        List<Item> removed = new ArrayList<Item>();
        SparseBooleanArray checked = grid.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                Item item = (Item) adapter.getItem(checked.keyAt(i));
                item.setFlag(0);
                removed.add(item);
            }
        }
        clearSelection();
        AppRepository.getInstance(getActivity()).storeApps(removed);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        });
    }

    @Override
    public void refresh() {
        adapter.refreshWithFilter();
    }
}
