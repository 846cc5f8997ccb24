package com.cyrerex.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrerex.DimensionSettings;
import com.cyrerex.R;
import com.cyrerex.adapter.AppListAdapter;
import com.cyrerex.adapter.EntityAdapter;
import com.cyrerex.adapter.FileGridAdapter;
import com.cyrerex.files.Item;
import com.cyrerex.files.ItemClickHandler;
import com.cyrerex.filter.Flag;
import com.cyrerex.fragments.a.AppEntityLoader;
import com.cyrerex.fragments.a.FileEntityLoader;

import java.util.EnumSet;
import java.util.List;

/**
 * A grid of items carrying every flag given. The loader id picks what is loaded: the installed apps
 * (APPS) or the stored videos and folders (CONTENT); subclasses load their own. Taps go to the host
 * activity when it is an OnItemClickListener, otherwise to ItemClickHandler.
 */
@SuppressLint("ValidFragment")
public class MediaFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Item>>,
        AdapterView.OnItemClickListener {

    public static final int APPS = 1;
    public static final int CONTENT = 2;

    EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    int loaderId = CONTENT;
    EntityAdapter adapter;
    GridView grid;
    TextView emptyView;

    public MediaFragment() {
    }

    /**
     * Both values go into the arguments, so a fragment the system recreates keeps them.
     */
    public MediaFragment(EnumSet<Flag> flags, int loaderId) {
        Bundle args = new Bundle();
        args.putSerializable("flags", flags);
        args.putInt("loader", loaderId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flags = (EnumSet<Flag>) getArguments().getSerializable("flags");
            loaderId = getArguments().getInt("loader");
        }
        adapter = loaderId == APPS ? new AppListAdapter(getActivity()) : new FileGridAdapter(getActivity());
        adapter.setSelectedFlags(flags);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        grid = (GridView) view.findViewById(R.id.grid);
        emptyView = (TextView) view.findViewById(R.id.empty);
        grid.setColumnWidth(DimensionSettings.getInstance(getActivity()).getGridWeight());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return view;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(R.layout.main_launcher_wrap_content, root, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public Loader<List<Item>> onCreateLoader(int id, Bundle args) {
        return id == APPS ? new AppEntityLoader(getActivity()) : new FileEntityLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<Item>> loader, List<Item> data) {
        adapter.setItems(data);
        adapter.refreshWithFilter();
        if (adapter.getCount() == 0) {
            showEmptyMessage(getString(R.string.home_nothing_here), null);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Item>> loader) {
        adapter.setItems(null);
    }

    /**
     * Shows the title in place of the empty grid; a tap on it runs the listener.
     */
    protected void showEmptyMessage(String title, View.OnClickListener listener) {
        emptyView.setText(title);
        emptyView.setOnClickListener(listener);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the items again, so they follow a changed mode.
     */
    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() instanceof AdapterView.OnItemClickListener) {
            ((AdapterView.OnItemClickListener) getActivity()).onItemClick(parent, view, position, id);
        } else {
            ItemClickHandler.openEntity(getActivity(), (Item) parent.getAdapter().getItem(position));
        }
    }
}
