/*
 * Click handler created by VideoInfoTask for one fetched video; a click asks ItemClickHandler to
 * open that video in the task's player activity, and any exception is printed and swallowed.
 */
package com.cyrerex.activities;

import android.view.View;

import com.cyrerex.files.ItemClickHandler;

class PlayVideoClickListener implements View.OnClickListener {
    final com.cyrerex.files.VideoItem video;

    final VideoInfoTask task;

    PlayVideoClickListener(VideoInfoTask videoinfotask, com.cyrerex.files.VideoItem videoitem) 
    {
        super();
        task = videoinfotask;
        video = videoitem;
    }

    @Override
    public void onClick(View view) {
        try {
            ItemClickHandler.openEntity(task.player, video);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
