/*
 * Grid of file, folder and video entries with image previews. Before each refresh it drops visible
 * file entries whose file is null or gone, then lets EntityAdapter reset each cell in bindView. A
 * file then shows a cropped thumbnail, a folder shows up to three thumbnails of its listed videos
 * or a folder icon when it has none, and a video entry shows its remote thumbnail under the tube
 * overlay. In the select mode it also sets the cell background from the selected flags, replacing
 * whatever EntityAdapter set.
 */
package com.cyrerex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.cyrerex.LauncherMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.core.ImageManager;
import com.cyrerex.core.ThumbnailLoader;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;
import com.cyrerex.files.VideoItem;

import java.io.File;

public class FileGridAdapter extends EntityAdapter {

    ThumbnailLoader thumbnailLoader;

    public FileGridAdapter(Context context) {
        super(context);
        thumbnailLoader = new ThumbnailLoader(context);
    }

    static int counter = 0;

    @Override
    public void notifyDataSetChanged() {

        // Entries whose file is null or no longer exists are removed from the visible list before
        // the views refresh. The full item list keeps them. Walking backwards, a removal does not
        // shift the entries still to be checked.
        for (int i = getCount() - 1; i >= 0; i--) {
            Item item = (Item) getItem(i);
            if (item instanceof FileItem) {
                File file = ((FileItem) item).getFile();
                if (file == null || !file.exists())
                    remove(item);
            }
        }
        super.notifyDataSetChanged();
    }


    void loadThumbnail(View frame, ImageView image, String path) {
        try {
            // If show throws, the exception is printed and the later steps are skipped, so frame
            // visibility, scale type and background stay as they were.
            ImageManager.getInstance(getContext()).show(path, image);
            frame.setVisibility(View.VISIBLE);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(int position, GridHolder holder, Item item) {
        super.bindView(position, holder, item);

        if (item instanceof FileItem) {
            FileItem fileItem = (FileItem) item;
            File file = fileItem.getFile();

            // file must be non-null here; entries with a null file are removed by
            // notifyDataSetChanged before the views refresh.
            if (!file.isDirectory()) {
                loadThumbnail(holder.frame, holder.image, file.getAbsolutePath());
            } else {
                holder.image.setVisibility(View.GONE);
                holder.frame.setVisibility(View.GONE);

                // Slots show the first three videos, slot one for the first; for example, two
                // videos show slots one and two and hide slot three.
                File[] files = fileItem.listVideos();
                if (files.length > 2 && files[2].getAbsolutePath() != null) {
                    holder.folderHolder3.setVisibility(View.VISIBLE);
                    loadThumbnail(holder.folderFrame3, holder.folderImage3, files[2].getAbsolutePath());
                } else
                    holder.folderHolder3.setVisibility(View.GONE);


                if (files.length > 1 && files[1].getAbsolutePath() != null) {
                    holder.folderHolder2.setVisibility(View.VISIBLE);
                    loadThumbnail(holder.folderFrame2, holder.folderImage2, files[1].getAbsolutePath());
                } else
                    holder.folderHolder2.setVisibility(View.GONE);

                if (files.length > 0 && files[0].getAbsolutePath() != null) {
                    holder.folderHolder1.setVisibility(View.VISIBLE);
                    loadThumbnail(holder.folderFrame1, holder.folderImage1, files[0].getAbsolutePath());
                } else
                    holder.folderHolder1.setVisibility(View.GONE);

                holder.folder.setVisibility(View.VISIBLE);

                // An empty folder hides the preview group again and shows the plain folder icon in
                // the single image instead.
                if (files.length == 0) {
                    holder.folder.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.setImageResource(R.drawable.ic_folder);
                }
            }
        } else if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            holder.frame.setVisibility(View.VISIBLE);
            holder.tube.setVisibility(View.VISIBLE);

            // Video entries take their thumbnail from getThumbUrl instead of a local path.
            ImageManager.getInstance(getContext()).show(videoItem.getThumbUrl(), holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setBackgroundColor(Color.BLACK);
        }
        // This check runs in any access mode and marks the other way round: entries missing a
        // selected flag get the selector. Example: selected {A} and an item without A gives false,
        // so the selector shows; with no selection every entry is transparent.
        if (ModeSwitcher.getActiveMode() == LauncherMode.MODE_SELECT) {
            FlagSet flags = new FlagSet(item.getFlag());
            boolean positive = true;
            if (selectedFlags != null) {
                for (Flag flag : selectedFlags) {
                    positive &= flags.hasFlag(flag);
                }
            }
            if (!positive)
                holder.holder
                        .setBackgroundResource(R.drawable.grid_selector);
            else
                holder.holder
                        .setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
