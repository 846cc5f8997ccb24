/*
 * Builds one list row per Level from LayoutIds.list_item and keeps each row's views in a
 * ListItemHolder stored in the row's tag. A level named ADVERT shows the launcher icon with yellow
 * download text and opens the advert on click. Any other level shows its title, an image loaded by
 * name and sized from its sequence, and its required points. A null item shows only the sun image
 * filling the row, with no click handler.
 */
package com.cyrerex.journey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.List;

class LevelListAdapter extends ArrayAdapter<Level> {

    final ActivityLevel activity;
    /**
     * Obtained once per adapter and used to fill normal rows' images by level name.
     */
    ImageLoader imageLoader;
    LayoutInflater inflater;
    Resources resources;

    public LevelListAdapter(ActivityLevel activity,Context context, List<Level> objects) {
        super(context,android.R.layout.simple_list_item_1,objects);
        this.activity=activity;
        this.imageLoader = ImageLoader.getInstance(activity);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = getContext().getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        Level item = getItem(position);

        ListItemHolder holder;

        // A recycled view that carries no holder in its tag is not reused; a fresh row is inflated
        // instead.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ListItemHolder)convertView.getTag();
        } else{
            convertView = inflater.inflate(LayoutIds.list_item, parent, false);
            holder = new ListItemHolder(this,convertView);
            convertView.setTag(holder);
        }

        // Reset on every row because the advert branch turns the distance text yellow and a
        // recycled row may still carry that colour.
        holder.distance.setTextColor(Color.WHITE);
        holder.label.setTextColor(Color.WHITE);

        holder.image.setVisibility(View.VISIBLE);
        if (item != null) {
            if (item.getName().equals("ADVERT")) {
                holder.label.setVisibility(View.GONE);
                holder.image.setImageResource(DrawableIds.ic_journey_launcher);
                holder.image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder.image.setOnClickListener(new AdvertClickListener(this));
                holder.distanceHolder.setVisibility(View.VISIBLE);
                holder.distance.setTextColor(Color.YELLOW);
                holder.distance.setText(ResourceIds.download_full_free);
            }  else {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(item.getTitle());
                // The same pixel value is used for both width and height, so each level image is
                // square.
                int pixel = activity.toPixel(item.getSequence());

                holder.image.setLayoutParams(new LinearLayout.LayoutParams(pixel, pixel));

                imageLoader.displayImage(item.getName(), holder.image);
                convertView.setBackgroundColor(Color.TRANSPARENT);

                holder.image.setOnClickListener(new ItemClickListener(this,item));
                holder.image.setBackgroundResource(DrawableIds.list_selector);

                holder.distanceHolder.setVisibility(View.VISIBLE);
                // Appending a space makes a String, so setText uses its text overload instead of
                // treating the points as a resource id.
                holder.distance.setText(item.getRequiredPoints() + " ");

            }
        } else {
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.image.setImageResource(DrawableIds.sun);
            holder.label.setVisibility(View.GONE);
            holder.distanceHolder.setVisibility(View.GONE);
            holder.image.setOnClickListener(null);
        }

        return convertView;
    }
}
