/*
 * Reads the Tube provider's file rows, turning each row into a FileItem.
 */
package com.cyrerex;

import android.database.Cursor;

import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;

class TubeFileSource extends TubeProviderReader {

    TubeFileSource(FileManager manager) {
        super(manager);
    }

    @Override
    protected Item createItem(Cursor c) {
        FileItem fi = new FileItem();
        fi.readCursor(c);
        return fi;
    }

    @Override
    protected String getUri() {
        // Both readers share this provider authority and differ only in this path.
        return "content://com.kidsspacetube.TubeProvider/file";
    }
}
