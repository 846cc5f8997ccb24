/*
 * Base grid adapter that keeps a full item list beside the visible entries held by ArrayAdapter,
 * and rebuilds the visible entries from the full list through a flag filter. setItems stores the
 * full list and shows its non-null entries; applyFilter, reached through refreshWithFilter or
 * filterBy, clears and refills them with the entries the filter accepts. getView keeps one
 * GridHolder per row view, and bindView resets each part of it before setting the name, its
 * visibility and colours, and, in the select mode, a background marking entries that carry every
 * selected flag. notifyDataSetChanged rereads the show-titles preference before the views refresh.
 */
package com.cyrerex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cyrerex.AccessMode;
import com.cyrerex.LauncherMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.filter.FlagValueFilter;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagFilter;
import com.cyrerex.filter.FlagSet;
import com.cyrerex.files.Item;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class EntityAdapter extends ArrayAdapter {
    /**
     * Full, unfiltered list, read directly by subclasses and LabelFilter; the visible entries are
     * the filtered subset held in ArrayAdapter's own store.
     */
    public List<Item> items;
    protected boolean showTitles = false;
    SharedPreferences preferences;
    private final LayoutInflater inflater;
    private FlagValueFilter flagFilter;
    /**
     * Flags an entry must all carry to be marked in the select mode; null marks nothing.
     */
    EnumSet<Flag> selectedFlags;

    @Override
    public void add(Object object) {
        // Goes through addItem, so null objects are dropped, and an object that is not an Item
        // throws ClassCastException.
        addItem((Item) object);
    }

    public EntityAdapter(Context context) {
        // The layout id 0 is never used for inflating, because getView inflates its own layout.
        super(context, 0, new ArrayList());
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null selection clears the flags but keeps the previous flag filter.
     */
    public void setSelectedFlags(EnumSet<Flag> selected) {
        Logger.debug("", "MACT  SET " + hashCode() + "  = " + selected);
        this.selectedFlags = selected;

        if (selected != null)
            setFlagFilter(
                    new FlagFilter(
                            selected));
    }

    public void setItems(List<Item> items) {
        // Kept by reference, so later changes to the caller's list show up at the next
        // applyFilter.
        this.items = items;

        // Without clearing, the entries of the previous list would stay beside the new ones.
        clear();

        if (items != null)
            for (Item item : items) {
                addItem(item);
            }
    }

    public void bindView(
            int position, GridHolder holder,
            Item item) {

        // The view may be recycled from another entry, so each optional part is reset here and
        // subclasses turn back on what they need.
        holder.frame.setVisibility(View.GONE);
        holder.tube.setVisibility(View.GONE);
        holder.folder.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.image.setBackgroundColor(Color.TRANSPARENT);
        holder.name.setText(item.getName());
        holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // In kids mode names are hidden unless the show-titles preference is on; INVISIBLE keeps
        // the space the name takes.
        if (ModeSwitcher.getActiveMode() == LauncherMode.KIDS_MODE && !showTitles)
            holder.name.setVisibility(View.INVISIBLE);
        else
            holder.name.setVisibility(View.VISIBLE);
        holder.holder
                .setBackgroundColor(Color.TRANSPARENT);

        // Marking only happens in the select mode and while the current access mode is not kids
        // mode.
        if (ModeSwitcher.getActiveMode() == LauncherMode.MODE_SELECT && ModeSwitcher.getCurrentMode(getContext()) != AccessMode.KIDS_MODE) {
            FlagSet flags = new FlagSet(item.getFlag());

            // positive only when the item carries every selected flag
            boolean positive = false;
            if (selectedFlags != null) {
                positive = true;
                // Example: selected {A, B} and an item with only A gives true & true & false =
                // false, so it is not marked; an empty selection leaves positive true and marks
                // every entry.
                for (Flag flag : selectedFlags) {
                    positive &= flags.hasFlag(flag);
                }
            }
            setItemBackground(holder, item, positive);
        }


        // Dark text with a light shadow outside kids mode, light text with a dark shadow inside
        // it.
        if (ModeSwitcher.getCurrentMode(getContext()) != AccessMode.KIDS_MODE) {
            holder.name.setTextColor(Color.BLACK);
            holder.name.setShadowLayer(2.5F, 0, 0, Color.WHITE);
        } else {
            holder.name.setTextColor(Color.WHITE);
            holder.name.setShadowLayer(2.5F, 0, 0, Color.BLACK);
        }
    }

    /**
     * Marked entries get the selector drawable and others go transparent; AppListAdapter overrides
     * this to add the exempt case.
     */
    void setItemBackground(GridHolder holder, Item item, boolean positive) {
        if (positive) {
            holder.holder.setBackgroundResource(R.drawable.grid_selector);
        } else {
            holder.holder
                    .setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = (Item) getItem(position);
        GridHolder holder;

        // A new row is inflated only when there is no view to recycle; a recycled view already
        // carries its GridHolder as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.application_boxed,
                    parent, false);
            convertView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            holder = new GridHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }

        bindView(position, holder, item);
        // decorateView does nothing here; subclasses can override it to style the cell after
        // binding.
        decorateView(holder.holder);
        return convertView;
    }

    void decorateView(View holder) {
    }

    public void addItem(Item object) {
        if (object != null)
            super.add(object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Preferences are fetched once, on the first refresh, and reused afterwards.
        if (preferences == null)
            preferences =
                    PreferenceManager.getDefaultSharedPreferences(getContext());

        // Reread on every refresh, so a changed preference shows at the next notifyDataSetChanged.
        if (preferences != null)
            showTitles =
                    preferences.getBoolean(
                            getContext().getString(R.string.key_show_titles_of_applications),
                            false);

        Logger.debug("", "filterfilter  notifyDataSetChanged");
        super.notifyDataSetChanged();
    }

    public void refreshWithFilter() {
        long start = System.currentTimeMillis();
        // Filtering runs before the notify so the views refresh on the refilled entries; the log
        // reports the time of both steps together.
        applyFilter();
        notifyDataSetChanged();
        long stop = System.currentTimeMillis();
        Logger.info("", this + " ZZZ notifyDataSetChangedWithFilter this.getCount()  " + this.getCount() + "  for " + (stop - start) + "ms");
    }

    public void setFlagFilter(FlagValueFilter filter) {
        this.flagFilter = filter;
    }

    public void filterBy(FlagValueFilter flagFilter) {
        // Unlike setFlagFilter alone, which waits for the next applyFilter, this refilters and
        // refreshes at once.
        setFlagFilter(flagFilter);

        refreshWithFilter();
    }


    /**
     * With a null full list, the visible entries are left unchanged. Under a flag filter, null
     * entries are skipped; without one, addItem drops them.
     */
    public synchronized void applyFilter() {
        Logger.info("", " - performFiltering - inMAIN - " + (items == null));
        // A null full list leaves the visible entries unchanged.
        if (items != null) {
            Logger.info("", "EntityAdapter   performFilter filter = " + flagFilter);
            Logger.info("", "EntityAdapter original  " + items.size());
            // Clearing first makes the result depend only on the full list and the current filter,
            // not on any earlier filtering.
            this.clear();
            if (flagFilter != null) {
                for (Item item : items) {
                    if (item != null)
                        if (flagFilter.accepts(item.getFlag())) {

                            addItem(item);
                        }
                }
            } else {
                for (Item item : items) {
                    addItem(item);
                }
            }
            Logger.info("", "EntityAdapter after performFilter " + this.getCount() + "  original =" + items.size());
        }
    }
}
