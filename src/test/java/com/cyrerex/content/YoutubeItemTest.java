package com.cyrerex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.webkit.WebView;
import android.widget.GridView;

import com.cyrerex.AppRepository;
import com.cyrerex.R;
import com.cyrerex.activities.VideoPlayerActivity;
import com.cyrerex.files.VideoItem;
import com.keyes.youtube.OpenYouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YoutubeItemTest {
    @Test
    public void youtubeItemOnTheHomeGoesToTheFallbackPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.wifi(app);
        VideoItem cartoon = new VideoItem();
        cartoon.setUrl("dQw4w9WgXcQ");
        cartoon.setName("Cartoon");
        AppRepository.getInstance(app).addVideo(cartoon);

        Screens.tap(Screens.homeContent(), "Cartoon");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenYouTubePlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ytv://dQw4w9WgXcQ", open.getDataString());
    }

    @Test
    public void playModeGetsTheWholeVideoItemThroughTheIntent() {
        VideoItem cartoon = new VideoItem();
        cartoon.setUrl("dQw4w9WgXcQ");
        cartoon.setName("Cartoon");
        cartoon.setFlag(9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("VideoPlayerActivity_url", cartoon);
        // Between activities the system hands the intent on as a parcel.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);

        VideoItem got = (VideoItem) received.getSerializableExtra("VideoPlayerActivity_url");
        assertEquals("Cartoon", got.getName());
        assertEquals(9, got.getFlag());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, received).setup().get();
        WebView web = (WebView) player.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("youtube.com/embed/dQw4w9WgXcQ"));
    }
}
