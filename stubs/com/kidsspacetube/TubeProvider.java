// Stand-in for the content provider of the companion app com.kidsspacetube (another program): it
// serves the files (content://com.kidsspacetube.TubeProvider/file) and YouTube videos (.../url)
// allowed there, with the columns the launcher's readers take. Rows live in memory; insert adds one.
package com.kidsspacetube;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class TubeProvider extends ContentProvider {
    private static final String[] FILE_COLUMNS = {"name", "main_string", "flag", "absolutePath", "url"};
    private static final String[] URL_COLUMNS = {"name", "main_string", "flag", "thumb_url", "url"};

    private final List<ContentValues> files = new ArrayList<>();
    private final List<ContentValues> urls = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private boolean isFile(Uri uri) {
        return "file".equals(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = isFile(uri) ? FILE_COLUMNS : URL_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : isFile(uri) ? files : urls) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        (isFile(uri) ? files : urls).add(new ContentValues(values));
        return uri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
