package com.cyrerex.fragments.a;

import android.os.FileObserver;

class DirectoryObserver extends FileObserver {
    final DirectoryEntityLoader owner;

    DirectoryObserver(DirectoryEntityLoader directoryEntityLoader, String path, int mask) {
        super(path, mask);
        owner = directoryEntityLoader;
    }

    @Override
    public void onEvent(int event, String path) {
        // Every watched event calls onContentChanged() on the loader; the event type and file name are ignored.
        owner.onContentChanged();
    }
}
