/*
 * Base record for every entry the lists show, persisted through ORMLite annotations with
 * mainString as the id column, plus a name and an int bit mask of Flag values. Subclasses extend
 * readCursor, calling this one first and then reading their own columns. The icon is transient, so
 * it is never serialized.
 */
package com.cyrerex.files;

import android.database.Cursor;
import android.graphics.drawable.Drawable;

import com.j256.ormlite.field.DatabaseField;
import com.cyrerex.filter.FlagSet;

import java.io.Serializable;

public class Item implements Serializable {

    @DatabaseField(id = true)
    protected String mainString = "";

    @DatabaseField
    protected String name = "";

    /**
     * Transient because Drawable is not Serializable; after deserialization the icon is null until
     * it is set again.
     */
    protected transient Drawable icon = null;

    @DatabaseField
    protected int flag = FlagSet.defaultFlags();

    public Item() {

    }


    /**
     * Throws IllegalArgumentException if the name, main_string or flag column is missing from the
     * cursor.
     */
    public void readCursor(Cursor cursor) {
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("name");

        setName(cursor.getString(columnIndexOrThrow));
        columnIndexOrThrow = cursor.getColumnIndexOrThrow("main_string");
        setMainString(cursor.getString(columnIndexOrThrow));

        columnIndexOrThrow = cursor.getColumnIndexOrThrow("flag");
        setFlag(cursor.getInt(columnIndexOrThrow));
    }

    public String getMainString() {
        return mainString;
    }

    public void setMainString(String mainString) {
        this.mainString = mainString;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        name = _name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable _icon) {
        icon = _icon;
    }
}
