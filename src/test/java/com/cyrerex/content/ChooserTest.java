package com.cyrerex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.ListView;

import com.cyrerex.Device;
import com.cyrerex.R;
import com.cyrerex.activities.FileChooserActivity;
import com.cyrerex.video.VideoFileFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    @Test
    public void tickingAFileInTheChooserAllowsItOnTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        new File(movies, "cat.mp4").createNewFile();
        new File(movies, "dog.mp4").createNewFile();
        // As the parent's content editor starts it.
        Intent start = new Intent(app, FileChooserActivity.class).putExtra("filter", new VideoFileFilter());
        ActivityController<FileChooserActivity> controller = Robolectric.buildActivity(FileChooserActivity.class, start).setup();
        FileChooserActivity chooser = controller.get();

        ListView[] list = {null};
        Device.waitFor(() -> (list[0] = (ListView) chooser.findViewById(android.R.id.list)) != null
                && Screens.names(list[0]).contains("Movies"));
        Screens.tap(list[0], "Movies");
        Device.waitFor(() -> (list[0] = (ListView) chooser.findViewById(android.R.id.list)) != null
                && list[0].getCount() == 2 && list[0].getChildCount() == 2);
        Screens.tap(list[0], "cat.mp4");
        int cat = Screens.names(list[0]).indexOf("cat.mp4");
        assertTrue(((CheckBox) list[0].getChildAt(cat).findViewById(R.id.check_box)).isChecked());

        // The storage going away is told.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        Device.waitFor(() -> app.getString(R.string.storage_removed).equals(ShadowToast.getTextOfLatestToast()));

        chooser.findViewById(R.id.btn_set).performClick();
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("cat.mp4"), Screens.names(Screens.homeContent()));
    }
}
