/*
 * Click handler for the advert row that calls Adv.showAdvOrAbout on the activity and ignores
 * clicks while the activity's list is disabled.
 */
package com.cyrerex.journey;

import android.view.View;

import com.cyrerex.journey.adv.Adv;

class AdvertClickListener implements View.OnClickListener {
    final LevelListAdapter adapter;

    AdvertClickListener(LevelListAdapter adapter) { this.adapter = adapter;}
    @Override
    public void onClick(View view) {
        if (adapter.activity.listView.isEnabled()) {
            Adv.showAdvOrAbout(adapter.activity);
        }
    }
}
