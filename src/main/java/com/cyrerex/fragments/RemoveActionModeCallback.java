/*
 * Drives the contextual action bar for the allowed-list fragment. It shows one remove item,
 * forwards clicks to the fragment's removeSelected(), and on teardown clears the fragment's
 * actionMode reference and selection, then refreshes the adapter.
 */
package com.cyrerex.fragments;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.cyrerex.R;

final class RemoveActionModeCallback implements ActionMode.Callback {
    final AllowedListFragment fragment;
    RemoveActionModeCallback(AllowedListFragment allowedListFragment) {
        fragment = allowedListFragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuItem menuItem = menu.add(R.string.remove)
                .setIcon(android.R.drawable.ic_delete);
        // SHOW_AS_ACTION_IF_ROOM puts the delete icon on the bar when space allows; otherwise it
        // goes to the overflow menu.
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false; // Return false if nothing is done
    }

    /**
     * Every item click removes the selection, because onCreateActionMode adds only the remove item.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        fragment.removeSelected();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The fragment's field is cleared so it no longer points at the finished mode;
        // notifyDataSetChanged() then rebinds the rows after the selection is cleared.
        fragment.actionMode = null;
        fragment.clearSelection();
        fragment.getAdapter().notifyDataSetChanged();
    }
}
