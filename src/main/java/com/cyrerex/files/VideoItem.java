/*
 * Represents an online video by its url and thumbnail url, persisted through ORMLite. setUrl also
 * writes mainString, so the url is the item's database id, and ItemClickHandler passes that url to
 * the YouTube player as the video id.
 */
package com.cyrerex.files;

import android.database.Cursor;

import com.j256.ormlite.field.DatabaseField;
import com.cyrerex.core.Logger;

import java.io.Serializable;

public class VideoItem extends Item implements Serializable {

    @DatabaseField
    private String url;

    @DatabaseField
    private String thumbUrl;


    public VideoItem() {
        super();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void readCursor(Cursor cursor) {
        super.readCursor(cursor);
        // Only logs the row's column names; the fields are read below.
        String[] columnNames = cursor.getColumnNames();
        Logger.debug("", " TEST_CONNECT getColumnNames " + columnNames);
        for (int i = 0; i < columnNames.length; i++) {
            Logger.debug("", i + " TEST_CONNECT = " + columnNames[i]);
        }
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("thumb_url");

        setThumbUrl(cursor.getString(columnIndexOrThrow));

        // Reading url last overwrites the main_string value restored by super.readCursor, so the
        // key always ends up equal to the url.
        columnIndexOrThrow = cursor.getColumnIndexOrThrow("url");
        setUrl(cursor.getString(columnIndexOrThrow));
    }

    public void setUrl(String _url) {
        setMainString(_url);
        url = _url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
