package com.cyrerex.journey;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.f.a.d.a.a;

class BackgroundImageSource implements a {

    final ActivityLevel activity;

    BackgroundImageSource(ActivityLevel activity) { this.activity = activity;}

    @Override
    public InputStream a() throws IOException {
        return activity.getAssets().open("bg.jpg");
    }
}
