package com.cyrerex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cyrerex.Device;
import com.cyrerex.AccessMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.activities.VideoPlayerActivity;
import com.cyrerex.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddVideoTest {
    @Test
    public void parentAddsTheYoutubeVideoOfAPageAndItShowsOnTheHome() throws Exception {
        ApiServer api = new ApiServer(0);
        System.setProperty("cyrerex.api", api.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Screens.wifi(app);
            ModeSwitcher.switchTo(app, AccessMode.PARENT_MODE);
            ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class).setup();
            VideoPlayerActivity browser = controller.get();

            // Without the YouTube app, a prompt offers its store page.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("id=com.google.android.youtube"));

            WebView web = (WebView) browser.findViewById(R.id.web_view);
            View add = browser.findViewById(R.id.btn);
            web.loadUrl("https://www.youtube.com/watch?v=dQw4w9WgXcQ");
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            Device.waitFor(() -> add.getVisibility() == View.VISIBLE);
            add.performClick();
            Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                            .equals(app.getString(R.string.com_cyrerex_video_player_add_video_ok)));

            // Leaving and coming back keeps the page's scripts on.
            controller.pause().resume();
            assertTrue(web.getSettings().getJavaScriptEnabled());

            assertEquals("YouTube video dQw4w9WgXcQ", Screens.names(Screens.homeContent()).get(0));
        } finally {
            api.stop();
            System.clearProperty("cyrerex.api");
        }
    }
}
