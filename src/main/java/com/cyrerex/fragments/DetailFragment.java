package com.cyrerex.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrerex.R;
import com.cyrerex.activities.FileChooserActivity;
import com.cyrerex.video.VideoFileFilter;

/**
 * The "edit content" page: the allowed videos and folders, with buttons that add a video or
 * files.
 */
public class DetailFragment extends AllowedListFragment implements TitleProvider, View.OnClickListener {

    public DetailFragment() {
        super(CONTENT);
    }

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.edit_content, root, false);
        view.findViewById(R.id.add_video).setOnClickListener(new VideoButtonListener(this));
        view.findViewById(R.id.add_files).setOnClickListener(this);
        return view;
    }

    /**
     * Add files: the chooser lists video files.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), FileChooserActivity.class);
        intent.putExtra("filter", new VideoFileFilter());
        startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.parent_edit_content;
    }
}
