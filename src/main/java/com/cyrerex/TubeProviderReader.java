/*
 * Reads every row from a content path of the Tube provider and turns each row into an Item.
 * Subclasses choose the path with getUri and how a row becomes an item with createItem.
 * FileManager's one-time import uses the file and URL subclasses.
 */
package com.cyrerex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.RemoteException;

import com.cyrerex.core.Logger;
import com.cyrerex.files.Item;

import java.util.ArrayList;
import java.util.List;

abstract class TubeProviderReader {
    final FileManager manager;

    protected abstract Item createItem(Cursor c);
    protected abstract String getUri();
    TubeProviderReader(FileManager manager)
    {
        this.manager = manager;
    }


    public List<Item> queryItems(Context context)
    {
        List<Item> res = new ArrayList<>();
        try {
            // The client is acquired for the provider authority, and the query itself uses the
            // subclass's full path.
            Cursor c =context.getContentResolver()
                    .acquireContentProviderClient(Uri.parse("content://com.kidsspacetube.TubeProvider"))
                    .query(Uri.parse(getUri()),null ,null ,null,null);

            try {
                // moveToFirst is false on an empty cursor, so the list stays empty. Otherwise the
                // do-while reads the first row and each row after it.
                if (c.moveToFirst()) {
                    do {
                        Item fi = createItem(c);
                        res.add(fi);
                    } while (c.moveToNext());

                }
            }catch(SQLiteException e) {
                // A read error keeps the rows collected so far. The cursor is closed in every
                // case.
                Logger.info("TEST_CONNECT SQL Error", e.getMessage());
            } finally {
                c.close();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }
}
