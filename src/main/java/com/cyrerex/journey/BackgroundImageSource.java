/*
 * Opens the bg.jpg asset anew on each call, so a missing asset surfaces as the declared
 * IOException.
 */
package com.cyrerex.journey;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class BackgroundImageSource implements IInputStreamOpener {

    final ActivityLevel activity;

    BackgroundImageSource(ActivityLevel activity) { this.activity = activity;}

    @Override
    public InputStream open() throws IOException {
        return activity.getAssets().open("bg.jpg");
    }
}
