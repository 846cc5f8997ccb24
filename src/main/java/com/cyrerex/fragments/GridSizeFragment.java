package com.cyrerex.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cyrerex.DimensionSettings;
import com.cyrerex.R;
import com.cyrerex.adapter.AppListAdapter;
import com.cyrerex.filter.Flag;

import java.util.EnumSet;

/**
 * Live preview of the kids' app grid at DimensionSettings' column width and icon size.
 */
public class GridSizeFragment extends MediaFragment {

    public static GridSizeFragment newInstance() {
        return new GridSizeFragment();
    }

    public GridSizeFragment() {
        super(EnumSet.of(Flag.FLAG_ALLOWED), APPS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AppListAdapter(getActivity()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                View icon = view.findViewById(R.id.image_holder);
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                params.width = params.height = DimensionSettings.getInstance(getContext()).getAppBoxWeight();
                icon.setLayoutParams(params);
                return view;
            }
        };
        adapter.setSelectedFlags(flags);
    }

    /**
     * Applies the sizes stored last; before the view exists there is nothing to resize.
     */
    @Override
    public void refresh() {
        if (grid != null)
            grid.setColumnWidth(DimensionSettings.getInstance(getActivity()).getGridWeight());
        super.refresh();
    }
}
