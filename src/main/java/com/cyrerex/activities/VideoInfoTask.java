/*
 * Background lookup that turns a page URL into a playable VideoItem for VideoPlayerActivity.
 * onPreExecute puts the player into its loading state, and doInBackground sends the URL as a url
 * parameter to a remote info service and parses the JSON reply. onPostExecute stores the result as
 * the player's pendingVideo, shows or hides the load and play buttons, and then clears loading.
 * WebPictureListener starts one task per newly seen URL.
 */
package com.cyrerex.activities;

import android.os.AsyncTask;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.cyrerex.files.VideoItem;
import com.cyrerex.net.HttpHelper;
import com.cyrerex.core.Logger;

class VideoInfoTask extends AsyncTask<String, Void, VideoItem> {
    /**
     * Last URL handed to doInBackground; the local variable of the same name there shadows it, so
     * only the explicit this.url assignment writes this field.
     */
    String url;
    final VideoPlayerActivity player;

    VideoInfoTask(VideoPlayerActivity videoplayeractivity) {
        super();
        player = videoplayeractivity;
    }

    @Override
    protected void onPreExecute() {
        player.setLoading(true);
    }

    @Override
    protected VideoItem doInBackground(String... params) {
        // No argument, an empty array or a null first URL skips the request and yields null, which
        // onPostExecute treats as no video; a null response does the same.
        if (params != null && params.length >= 1) {
            String url = params[0];
            if (url != null) {
                this.url = url;
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
                nameValuePair.add(new BasicNameValuePair("url", url));
                String content = HttpHelper.get("http://api.service.example/v1/videoGetInfo", nameValuePair);
                Logger.warning("", " videodebug GetInfoAboutUrlTask response =  " + content);

                if (content != null) {
                    try {
                        VideoItem video = new VideoItem();
                        JSONObject json = new JSONObject(content);
                        // eid becomes the item's URL and thumbnail its thumb URL; a missing key
                        // throws JSONException, which is printed and yields null.
                        video.setUrl(json.getString("eid"));
                        video.setThumbUrl(json.getString("thumbnail"));
                        try {
                            Logger.debug("", " videodebug  TTT title before " + json.getString("title") );
                            // The title is URL-decoded as UTF-8, so "a%20b" and "a+b" both become
                            // "a b"; the filename field is used only if UTF-8 decoding throws
                            // UnsupportedEncodingException.
                            String decodedName = URLDecoder.decode(json.getString("title"), "UTF-8");
                            Logger.debug("", " videodebug  TTT title after " + decodedName );
                            video.setName(decodedName);
                        } catch (UnsupportedEncodingException e) {
                            video.setName(json.getString("filename"));
                            e.printStackTrace();
                        }
                        return video;
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(VideoItem video) {
        // With no video, pendingVideo is cleared and both buttons are hidden, so a video from an
        // earlier page cannot be played.
        if (video == null) {
            player.pendingVideo = null;
            if (player.loadButton != null) {
                player.loadButton.setVisibility(View.GONE);
            }
            if (player.playButton != null) {
                player.playButton.setVisibility(View.GONE);
            }
        }
        else {
            player.pendingVideo = video;
            if (player.loadButton != null) {
                player.loadButton.setVisibility(View.VISIBLE);
            }
            if (player.playButton != null) {
                player.playButton.setVisibility(View.VISIBLE);
                // The listener is replaced on every successful lookup, binding the play button to
                // this latest video.
                player.playButton.setOnClickListener(new PlayVideoClickListener(this, video));
            }
        }

        player.setLoading(false);
    }
}
