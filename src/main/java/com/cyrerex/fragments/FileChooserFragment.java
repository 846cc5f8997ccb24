/*
 * Shows a multi-choice list of files under a path, loaded by DirectoryEntityLoader through the
 * LoaderManager. newInstance stores the path in the arguments and the filter in a field. onCreate
 * reads the path, onActivityCreated starts loader 0, and onLoadFinished hands the results to the
 * FileListAdapter. A tap reports the item to FileChooserActivity and toggles the checkbox of a
 * playable file, and onPause passes the adapter's files to AppRepository.
 */
package com.cyrerex.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.media.player.util.FileTypeChecker;
import com.cyrerex.AppRepository;
import com.cyrerex.R;
import com.cyrerex.adapter.FileListAdapter;
import com.cyrerex.activities.FileChooserActivity;
import com.cyrerex.core.Logger;
import com.cyrerex.fragments.a.DirectoryEntityLoader;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FileChooserFragment extends ListFragment implements
        LoaderCallbacks<List<Item>> {

    private FileListAdapter adapter;
    private String path;
    /**
     * Kept only in a field, so a fragment rebuilt through the no-argument constructor gets a null
     * filter.
     */
    FileFilter filter;

    public static FileChooserFragment newInstance(String path, FileFilter filter) {
        FileChooserFragment fragment = new FileChooserFragment(filter);
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    public FileChooserFragment() {
        super();
    }

    public FileChooserFragment(FileFilter filter) {
        super();
        this.filter = filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FileListAdapter(getActivity());

        // Without arguments, the external storage root is used. With arguments but no "path" key,
        // getString returns null.
        path = getArguments() != null ? getArguments().getString(
                "path") : Environment.getExternalStorageDirectory()
                .getAbsolutePath();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Text to display if there is no data.
        setEmptyText(getString(R.string.empty_directory));

        // Multi-choice mode lets several files be checked at once.
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        setListAdapter(adapter);
        // The list stays hidden until updateList shows it after the first load finishes.
        setListShown(false);
        // Prepare the loader. Either re-connect with an existing one, or start a
        // new one.
        getLoaderManager().initLoader(0, null, this);
        // The superclass call comes after the adapter and loader are set up.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Logger.debug("", "onListItemClick " + position + "  " + v);
        // The adapter is taken from the clicked ListView, and this local hides the field of the
        // same name.
        FileListAdapter adapter = (FileListAdapter) l.getAdapter();
        if (adapter == null)
            return;
        FileItem item = adapter.getFile(position);
        File file = item.getFile();
        // The tapped file's path replaces the stored path, which onCreateLoader reads whenever a
        // new loader is created.
        path = file.getAbsolutePath();
        ((FileChooserActivity) getActivity()).onItemSelected(item);

        // Directories and files rejected by isPlayable only notify the activity; their checkbox is not
        // toggled.
        if (file.isDirectory() || !FileTypeChecker.isPlayable(file))
            return;

        // The checkbox is looked up inside the row view; a row without one is left as is.
        CheckBox cb = (CheckBox) v.findViewById(R.id.check_box);
        if (cb != null) {
            cb.toggle();
        }
    }

    @Override
    public Loader<List<Item>> onCreateLoader(int id, Bundle args) {
        Logger.info(
                "",
                this
                        + " FILE_LOADER ------onCreateLoader " + id + "  "
                        + args);
        return new DirectoryEntityLoader(getActivity(), path, filter);
    }

    public void updateList(Loader<List<Item>> loader, List<Item> data) {
        // Copies the loaded items into a new list before handing it to the adapter.
        ArrayList<FileItem> items = new ArrayList(data);
        adapter.setFiles(items);

        // The reveal is animated when the fragment is resumed and instant otherwise, for example
        // when data arrives before the fragment is on screen.
        if (isResumed()) {
            setListShown(true);
        } else {
            setListShownNoAnimation(true);
        }

    }

    @Override
    public void onLoaderReset(Loader<List<Item>> loader) {
        // Drops the adapter's files when the loader's data is released, so the list shows no stale
        // entries.
        adapter.clearFiles();
    }

    @Override
    public void onLoadFinished(Loader<List<Item>> loader, List<Item> data) {
        // Every finished load replaces the adapter's whole list.
        updateList(loader, data);

    }

    @Override
    public void onPause() {
        super.onPause();
        AppRepository repository = AppRepository.getInstance(getActivity());
        ListAdapter listAdapter = getListAdapter();
        // On every pause, the listed files are handed to AppRepository through setApps, if both
        // the adapter and the repository exist.
        if (listAdapter != null && listAdapter instanceof FileListAdapter) {
            List<FileItem> items = ((FileListAdapter) listAdapter).getFiles();
            if (repository != null)
                repository.setApps(items);
        }
    }

}
