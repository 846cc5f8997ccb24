/*
 * Reads the Tube provider's URL rows, turning each row into a VideoItem.
 */
package com.cyrerex;

import android.database.Cursor;

import com.cyrerex.files.Item;
import com.cyrerex.files.VideoItem;

class TubeUrlSource extends TubeProviderReader {

    TubeUrlSource( FileManager manager) {
        super(manager);
    }

    @Override
    protected Item createItem(Cursor c) {
        VideoItem vi = new VideoItem();
        vi.readCursor(c);
        return vi;
    }

    @Override
    protected String getUri() {
        // The same provider authority as the file reader, with the url path.
        return "content://com.kidsspacetube.TubeProvider/url";
    }
}
