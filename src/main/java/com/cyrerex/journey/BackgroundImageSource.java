package com.cyrerex.journey;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class BackgroundImageSource implements IInputStreamOpener {

    final ActivityLevel level;

    BackgroundImageSource(ActivityLevel level) { this.level = level;}

    @Override
    public InputStream open() throws IOException {
        return level.getAssets().open("bg.jpg");
    }
}
