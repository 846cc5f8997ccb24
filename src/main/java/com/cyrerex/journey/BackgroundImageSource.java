package com.cyrerex.journey;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.f.a.d.a.a;

class BackgroundImageSource implements a {

    final ActivityLevel level;

    BackgroundImageSource(ActivityLevel level) { this.level = level;}

    @Override
    public InputStream a() throws IOException {
        return level.getAssets().open("bg.jpg");
    }
}
