package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.files.ItemClickHandler;

/**
 * Opens the video item found by one VideoInfoTask, with that task's player as the activity.
 */
class PlayVideoClickListener implements View.OnClickListener {
    final com.cyrerex.files.VideoItem info;

    final VideoInfoTask task;

    PlayVideoClickListener(VideoInfoTask videoinfotask, com.cyrerex.files.VideoItem videoitem) 
    {
        super();
        task = videoinfotask;
        info = videoitem;
    }

    @Override
    public void onClick(View view) {
        try {
            ItemClickHandler.openEntity(task.player, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
