/*
 * List of files, each row showing the name, a folder or file icon and, for a playable file, a play
 * button and a preview loaded into the icon view. A checkbox shows whether the entry carries the
 * allowed flag, and clicking it toggles that flag through FlagClickListener; the play button opens
 * the file through OpenFileListener. The file list is held directly and replaced through setFiles.
 */
package com.cyrerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.media.player.util.FileTypeChecker;
import com.cyrerex.R;
import com.cyrerex.core.ImageManager;
import com.cyrerex.core.Logger;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;
import com.cyrerex.files.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before setFiles; setFiles keeps the caller's list itself,
     * which must not be null, and clearFiles empties that same list without notifying.
     */
    private List<FileItem> files = new ArrayList<FileItem>();
    LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    public FileListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setFiles(List<FileItem> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public List<FileItem> getFiles() {
        return files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    public void clearFiles() {
        files.clear();
    }

    public FileItem getFile(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileListHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.file, parent, false);
            holder = new FileListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FileListHolder) convertView.getTag();
        }


        FileItem fileItem = getFile(position);
        File file = fileItem.getFile();

        holder.name.setText(file.getName());
        //noinspection ResourceType
        holder.icon.setImageResource(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);

        if (FileTypeChecker.isPlayable(file)) {
            holder.play.setVisibility(View.VISIBLE);
            holder.play.setOnClickListener(new OpenFileListener(this, file));

            Logger.debug("", "TEST file = " + file.getAbsolutePath());
            long start = System.currentTimeMillis();

            try {
                Logger.info("", " ImageManager  " + file.getAbsolutePath());
                ImageManager.getInstance(inflater.getContext())
                        .show(file.getAbsolutePath(), holder.icon);
                holder.frame.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug("", "TEST                 for = " + (System.currentTimeMillis() - start) + "ms ");
        } else {
            holder.play.setVisibility(View.GONE);
            holder.frame.setVisibility(View.GONE);
        }

        // The checkbox reflects FLAG_ALLOWED only, and is set on each bind so a recycled row
        // doesn't keep another file's state.
        FlagSet flags = new FlagSet(fileItem.getFlag());
        boolean positive = flags.hasFlag(Flag.FLAG_ALLOWED);

        Logger.warning("", "---- " + fileItem.getName() + " " + positive + "  " + holder.checkBox);

        holder.checkBox.setChecked(positive);
        // A new listener on each bind ties the click to the file shown in this row now.
        holder.checkBox.setOnClickListener(new FlagClickListener(this, fileItem));
        return convertView;
    }
}
