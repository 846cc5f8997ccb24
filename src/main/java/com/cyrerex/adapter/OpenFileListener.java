/*
 * Click handler for a row's play button that passes its file and the inflater's context to
 * FileTypeChecker.play.
 */
package com.cyrerex.adapter;

import android.view.View;

import com.media.player.util.FileTypeChecker;
import com.cyrerex.core.Logger;

import java.io.File;

class OpenFileListener implements View.OnClickListener {
    final FileListAdapter owner;
    final File file;

    OpenFileListener(FileListAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("", "TRY  onClick " + v);
        FileTypeChecker.play(owner.inflater.getContext(), file);
    }
}
