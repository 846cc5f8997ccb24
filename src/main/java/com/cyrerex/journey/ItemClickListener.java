/*
 * Click handler bound to one Level that passes it to onLevelSelected, but only while the
 * activity's list is enabled.
 */
package com.cyrerex.journey;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final LevelListAdapter adapter;
    final Level item;

    ItemClickListener(LevelListAdapter adapter,Level item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.listView.isEnabled()) adapter.activity.onLevelSelected(item);
    }
}
