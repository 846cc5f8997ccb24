/*
 * Click handler for a file row's checkbox that toggles the allowed flag on its file entry; the
 * checkbox changes its own checked state, and the adapter is not notified.
 */
package com.cyrerex.adapter;

import android.view.View;

import com.cyrerex.filter.Flag;
import com.cyrerex.files.FileItem;

class FlagClickListener implements View.OnClickListener {
    final FileListAdapter owner;
    final FileItem fileItem;

    FlagClickListener(FileListAdapter owner, FileItem fileItem) {
        this.owner = owner;
        this.fileItem = fileItem;
    }

    @Override
    public void onClick(View v) {
        fileItem.toggleFlag(Flag.FLAG_ALLOWED);
    }
}
