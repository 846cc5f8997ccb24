/*
 * Click handler that opens VideoPlayerActivity with an explicit intent that carries no extras.
 */
package com.cyrerex.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrerex.activities.VideoPlayerActivity;

class VideoButtonListener implements View.OnClickListener {
    final AllowedListFragment allowedListFragment;

    VideoButtonListener(AllowedListFragment allowedListFragment) {
        this.allowedListFragment = allowedListFragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment must be attached when the click arrives, because its activity supplies the
        // context for the intent.
        Context context = allowedListFragment.getActivity();
        Intent videoIntent = new Intent(context, VideoPlayerActivity.class);
        context.startActivity(videoIntent);
    }
}
