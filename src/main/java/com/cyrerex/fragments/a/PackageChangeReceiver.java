/*
 * Broadcast receiver that makes its AppEntityLoader reload when packages are added, removed or
 * changed, or when apps on external storage become available or unavailable. The constructor
 * registers the receiver with the loader's context for both filters, so creating it is enough to
 * start receiving.
 */
package com.cyrerex.fragments.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PackageChangeReceiver extends BroadcastReceiver {

    final AppEntityLoader owner;
    final AppEntityLoader loader;

    public PackageChangeReceiver(AppEntityLoader owner, AppEntityLoader loader) {
        this.owner = owner;
        this.loader = loader;

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so this filter must declare that scheme
        // for them to match.
        filter.addDataScheme("package");
        loader.getContext().registerReceiver(this, filter);
        // Register for events related to sdcard installation.
        IntentFilter sdFilter = new IntentFilter();
        // External-apps broadcasts carry no data URI, so they need a separate filter without the
        // package scheme.
        sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        loader.getContext().registerReceiver(this, sdFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast triggers a reload, whatever its action or package; the owner field is
        // not read here.
        loader.onContentChanged();
    }
}
