/*
 * Checks on a background thread whether a newly added package is a game. On completion, for games
 * only, it saves the package's allowed flags through the receiver and shows a notification with
 * the app label. The background step wraps its result in a PackageInfoHolder, which onPostExecute
 * passes to handlePackageAdded.
 */
package com.cyrerex;

import android.content.Context;
import android.os.AsyncTask;

import com.cyrerex.core.Logger;

class PackageLoadTask extends AsyncTask {
    final PackageReceiver receiver;
    Context context;

    @Override
    protected Object doInBackground(Object[] args) {
        return loadPackageInfo((String[]) args);
    }

    @Override
    protected void onPostExecute(Object holder) {
        this.handlePackageAdded((PackageInfoHolder) holder);
    }

    public PackageLoadTask(PackageReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    protected PackageInfoHolder loadPackageInfo(String... params) {
        // Only the first argument is used, as the package name. Any further arguments are ignored.
        if (params != null && params.length >= 1) {
            String packageName = params[0];
            boolean isGame = FirstBootHelper.getInstance().isGame(context, packageName);
            return new PackageInfoHolder(receiver, packageName, isGame);
        } else {
            return null;
        }
    }

    protected void handlePackageAdded(PackageInfoHolder holder) {
        Logger.debug("", "PackageReceiver added " + holder.packageName + " isGame = " + holder.isGame);
        if (holder.isGame) {
            receiver.saveAllowedFlags(context, holder.packageName);
            final String appLabel = receiver.getAppLabel(context, holder.packageName);
            receiver.showNewAppNotification(context, appLabel);
        }
    }
}
