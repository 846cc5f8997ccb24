/*
 * Caches the views of one grid cell: the background holder, the image box, the name, a
 * single-image part with its frame and tube overlay, and a folder part with three preview slots,
 * each holding an image and a frame. EntityAdapter keeps one per recycled cell in the view's tag.
 */
package com.cyrerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.R;

class GridHolder {
    public View holder;
    public View imageHolder;

    public TextView name;
    public ImageView image;
    public ImageView frame;

    public View tube;

    public View folder;
    public View folderHolder1;
    public ImageView folderImage1;
    public ImageView folderFrame1;

    public View folderHolder2;
    public ImageView folderImage2;
    public ImageView folderFrame2;

    public View folderHolder3;
    public ImageView folderImage3;
    public ImageView folderFrame3;

    GridHolder(View view) {
        holder = view.findViewById(R.id.holder);
        imageHolder = view.findViewById(R.id.image_holder);
        name = (TextView) view.findViewById(R.id.name);
        // image, frame and tube are looked up inside the not-folder part because the folder slots
        // use the same ids; a search over the whole cell would return whichever match comes first.
        View notFolder = view.findViewById(R.id.not_folder);
        image = (ImageView) notFolder.findViewById(R.id.image);
        frame = (ImageView) notFolder.findViewById(R.id.frame);
        tube = notFolder.findViewById(R.id.tube);

        folder = view.findViewById(R.id.folder);
        // Each slot's image and frame are searched within that slot's holder for the same reason.
        folderHolder1 = folder.findViewById(R.id.holder1);
        folderImage1 = (ImageView) folderHolder1.findViewById(R.id.image);
        folderFrame1 = (ImageView) folderHolder1.findViewById(R.id.frame);
        folderHolder2 = folder.findViewById(R.id.holder2);
        folderImage2 = (ImageView) folderHolder2.findViewById(R.id.image);
        folderFrame2 = (ImageView) folderHolder2.findViewById(R.id.frame);
        folderHolder3 = folder.findViewById(R.id.holder3);
        folderImage3 = (ImageView) folderHolder3.findViewById(R.id.image);
        folderFrame3 = (ImageView) folderHolder3.findViewById(R.id.frame);
    }
}
