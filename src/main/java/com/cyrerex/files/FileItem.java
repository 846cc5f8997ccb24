/*
 * Represents a file or folder on the device as a persisted Item whose key, mainString, is kept
 * equal to its absolute path. The File is either set directly, which also fills the name and path,
 * or rebuilt by readCursor from a database row. Flags are changed through FlagSet, and listVideos
 * lists the video files inside a folder.
 */
package com.cyrerex.files;

import android.database.Cursor;

import com.j256.ormlite.field.DatabaseField;
import com.cyrerex.core.Logger;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;
import com.cyrerex.video.VideoFileFilter;

import java.io.File;

public class FileItem extends Item {

    private File file;

    @DatabaseField
    private String absolutePath;
    @DatabaseField
    private String url;

    public FileItem() {
        super();
    }


    @Override
    public void readCursor(Cursor cursor) {
        super.readCursor(cursor);
        // Restores the path, the File of a given path (the name stays the row's) and the url.
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("absolutePath");

        setAbsolutePath(cursor.getString(columnIndexOrThrow));
        // A null path column leaves any earlier File in place rather than clearing it.
        if (absolutePath != null) {
            file = new File(absolutePath);
        }

        columnIndexOrThrow = cursor.getColumnIndexOrThrow("url");
        setUrl(cursor.getString(columnIndexOrThrow));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File _file) {
        // A null argument is ignored, so the name, path and key keep their old values.
        if (_file != null) {
            file = _file;
            setName(file.getName());
            setAbsolutePath(file.getAbsolutePath());
        }
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
        // Keeping mainString equal to the path makes the path the database id, since Item marks
        // mainString as the id field.
        setMainString(absolutePath);
    }

    /**
     * Synchronized on this item, so two concurrent toggles cannot both read the same old value and
     * lose one change.
     */
    public synchronized void toggleFlag(Flag _flag) {
        // Works on a copy: the int is unpacked into a FlagSet, one flag is flipped, and the result
        // is packed back. For example, flag 3 toggled with FLAG_EDU (2) gives 1.
        FlagSet fs = new FlagSet(getFlag());
        fs.toggleFlag(_flag);

        Logger.warning("", "changeFlagAllowed " + getName() + " set flag = " + fs);
        setFlag(fs.getValue());
    }

    /**
     *
     * @return Array of video files or null
     */
    public File[] listVideos() {
        File[] files = null;

        File f = getFile();

        // Returns null rather than an empty array for a missing File or a non-directory; listFiles
        // can also return null on an I/O error.
        if (f != null && f.isDirectory()) {
            files = f.listFiles(new VideoFileFilter());
        }

        return files;
    }
}
