/*
 * Opens whatever the user tapped, choosing the action by the item's runtime type. When the
 * launcher is in MODE_ONE inside Main, an AppItem becomes the single chosen package; otherwise it
 * is launched. A FileItem opens a folder screen for a directory or a video view for a file. A
 * VideoItem first passes the Wi-Fi check in isWifiAllowed, then tries the YouTube standalone
 * player, then an in-app YouTube activity, then a plain video player.
 */
package com.cyrerex.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.cyrerex.AppUtils;
import com.cyrerex.AccessMode;
import com.cyrerex.AppListManager;
import com.cyrerex.LaunchMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.activities.FolderActivity;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.VideoPlayerActivity;
import com.cyrerex.core.Logger;
import com.cyrerex.core.NetworkUtils;
import com.cyrerex.video.VideoFileFilter;
import com.cyrerex.video.VideoViewActivity;

import java.io.File;

public class ItemClickHandler {

    public static void openEntity(final Activity activity, Item entity) {
        Logger.info("", " onEntityClick " + entity + "  " + activity);
        // A null item or activity is a no-op, and an Item of any other type also falls through
        // every branch and does nothing.
        if (entity == null || activity == null) {
            return;
        }

        if (entity instanceof AppItem) {
            AppItem appItem = (AppItem) entity;
			/* Launch an application to the specific package */
            LaunchMode launcherMode = AppUtils.getLauncherMode(activity);

            // All four conditions must hold, because the one-package mode applies only when the
            // tap comes from Main and there is a title to store. The title is saved as the package
            // name both in AppUtils and on the activity, and then the listener is told.
            if (launcherMode != null && LaunchMode.MODE_ONE.equals(launcherMode) && activity instanceof Main && appItem.getTitle() != null) {
                AppUtils.setOnePackageName(activity, appItem.getTitle());
                Main mainActivity = ((Main) activity);
                mainActivity.setOnePackage(appItem.getTitle());
                if (mainActivity.onePackageListener != null) {
                    mainActivity.onePackageListener.onOnePackageChanged();
                }
            } else {
                if (appItem == null) {
                    return;
                }
                // Any failure to launch is caught and printed, so a bad entry does not crash the
                // handler.
                try {
                    AppListManager.launchApp(activity, appItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (entity instanceof FileItem) {
            FileItem fileItem = (FileItem) entity;

            File file = fileItem.getFile();
            // Requires the File, which setFile and readCursor set.
            if (file.isDirectory()) {

                Logger.info("", " open folder " + file.getAbsolutePath());
                Intent folderIntent = new Intent(activity, FolderActivity.class);

                // The folder screen gets the path as a string extra and a VideoFileFilter through
                // the bundle; putExtras merges both into the same extras.
                Bundle b = new Bundle();
                b.putSerializable("filter", new VideoFileFilter());
                folderIntent.putExtra("path", file.getAbsolutePath());
                folderIntent.putExtras(b);
                activity.startActivity(folderIntent);
            } else {
                // A path that is neither a directory nor a regular file, such as one that no
                // longer exists, opens nothing.
                if (file.isFile()) {
                    Intent videoViewIntent = new Intent(activity, VideoViewActivity.class);
                    Bundle b = new Bundle();
                    // After setFile or readCursor, this path matches the File checked above.
                    b.putSerializable("path", fileItem.getAbsolutePath());
                    videoViewIntent.putExtras(b);
                    activity.startActivity(videoViewIntent);
                }
            }
        } else if (entity instanceof VideoItem) {
            final VideoItem videoItem = (VideoItem) entity;
            if (videoItem != null && videoItem.getUrl() != null) {
                String apiKey = "YOUR_YOUTUBE_API_KEY";

                // The check runs before any player intent is built, so a blocked video shows only
                // the toast.
                if (!isWifiAllowed(activity)) {
                    Toast.makeText(activity, "No WiFi. Only WiFi allowed. More - in parent mode settings.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The item's url is passed as the video id, with start time 0, autoplay on and
                // lightbox mode off.
                Intent playerIntent = YouTubeStandalonePlayer.createVideoIntent(activity, apiKey, videoItem.getUrl(), 0, true, false);

                // Resolving the intent first avoids starting an activity that does not exist. If
                // it cannot be resolved, the ytv URI goes to OpenYouTubePlayerActivity; if that
                // throws, the VideoItem itself is passed to VideoPlayerActivity as a Serializable
                // extra.
                if (AppUtils.isIntentResolvable(activity, playerIntent)) {
                    activity.startActivity(playerIntent);
                } else {
                    Logger.debug("", " Could not resolve YouTube  intent");
                    try {
                        Logger.debug("", " try to use OpenYouTubePlayerActivity " + videoItem.getUrl());

                        Intent fallbackIntent = new Intent(null, Uri.parse("ytv://" + videoItem.getUrl()), activity, OpenYouTubePlayerActivity.class);
                        activity.startActivity(fallbackIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent videoViewIntent = new Intent(activity, VideoPlayerActivity.class);
                        videoViewIntent.putExtra("VideoPlayerActivity_url", videoItem);
                        activity.startActivity(videoViewIntent);
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the network state is no_wifi, the mode is KIDS_MODE and the
     * wifi_video_key preference is true, which is its default when unset; every other combination
     * allows playback. For example, kids mode on mobile data with the preference never changed is
     * blocked.
     */
    static boolean isWifiAllowed(Context context) {
        boolean allowed = true;
        if (NetworkUtils.getNetworkState(context).equals("no_wifi") && ModeSwitcher.getCurrentMode(context) == AccessMode.KIDS_MODE) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            boolean wifiVideoAllowed = sharedPref.getBoolean(context.getString(R.string.wifi_video_key), true);
            Logger.info("", " wifi_video_key = " + wifiVideoAllowed);
            if (wifiVideoAllowed) {
                allowed = false;
            }
        }

        return allowed;
    }

}
