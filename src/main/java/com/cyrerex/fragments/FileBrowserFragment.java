/*
 * Lists the entries of one directory path through DirectoryEntityLoader, using the flags and
 * FileFilter given at construction. The path survives recreation by being saved under "path" and
 * restored in onCreate. When the list is empty, the fragment posts a message to BackPressHandler,
 * which presses back on the activity instead of showing an empty message.
 */
package com.cyrerex.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.files.Item;
import com.cyrerex.fragments.a.DirectoryEntityLoader;
import com.cyrerex.filter.Flag;

import java.io.FileFilter;
import java.util.EnumSet;
import java.util.List;

@SuppressLint("ValidFragment")
public class FileBrowserFragment extends MediaFragment {

    /**
     * Created together with the fragment. Message 2 is the only one it acts on, and it means go
     * back.
     */
    private Handler mHandler = new BackPressHandler(this);

    protected String mPath;
    /**
     * Set only by the three-argument constructor and not saved in the bundle. A fragment rebuilt
     * through the no-argument constructor therefore has null here.
     */
    FileFilter filter;

    public FileBrowserFragment() {
        super();
    }

    public FileBrowserFragment(EnumSet<Flag> flags, FileFilter filter,
                               String path) {
        super(flags, 3);
        this.filter = filter;
        mPath = path;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putString("path", mPath);
    }

    @Override
    public Loader<List<Item>> onCreateLoader(int id, Bundle args) {
        Logger.info(
                "",
                this
                        + " FILE_LOADER ------onCreateLoader " + id + " mPath = "+mPath + " args= "
                        + args);
        // Each new loader lists mPath with the current filter; the id and args are only logged.
        return new DirectoryEntityLoader(getActivity(), mPath, filter);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(R.layout.main_launcher_wrap_content, root, false);
    }

    @Override
    protected void showEmptyMessage(String title, View.OnClickListener listener) {
        // pull back to explorers
        mHandler.sendEmptyMessage(2);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.info("LOG_TAG", " testfragmet onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("LOG_TAG", " testfragmet onCreate");
        if (null != savedInstanceState) {
            Object saved = savedInstanceState.get("path");
            // A saved bundle without "path" yields an empty string rather than null.
            mPath = (null == saved) ? "" : (String) saved;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.info("LOG_TAG", " testfragmet onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.info("LOG_TAG", " testfragmet onActivityCreated");
    }

}
