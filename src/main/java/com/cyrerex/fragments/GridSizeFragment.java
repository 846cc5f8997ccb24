package com.cyrerex.fragments;

import com.cyrerex.DimensionSettings;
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
