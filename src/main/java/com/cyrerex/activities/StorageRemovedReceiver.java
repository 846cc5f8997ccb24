/*
 * Broadcast receiver that, for every intent it receives, shows a long toast from the
 * storage_removed string through the receiving context; the intent's action is not checked.
 */
package com.cyrerex.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyrerex.R;

class StorageRemovedReceiver extends BroadcastReceiver {

    final FileChooserActivity activity;

    StorageRemovedReceiver(FileChooserActivity filechooseractivity) {
        super();
        activity = filechooseractivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, R.string.storage_removed, Toast.LENGTH_LONG).show();
    }
}
