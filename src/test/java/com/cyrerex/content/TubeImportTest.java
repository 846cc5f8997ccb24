package com.cyrerex.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.cyrerex.AppRepository;
import com.kidsspacetube.TubeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TubeImportTest {
    @Test
    public void theCompanionAppsItemsAreImportedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName tube = new ComponentName("com.kidsspacetube", "com.kidsspacetube.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(tube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(tube, launcher);
        Robolectric.setupContentProvider(TubeProvider.class, "com.kidsspacetube.TubeProvider");
        File song = new File(app.getFilesDir(), "song.mp4");
        song.createNewFile();
        insert(app, "file", "song.mp4", song.getAbsolutePath(), "absolutePath", song.getAbsolutePath());
        insert(app, "url", "Tube cartoon", "dQw4w9WgXcQ", "thumb_url", "https://img.youtube.com/vi/dQw4w9WgXcQ/0.jpg");

        Set<String> imported = new HashSet<>(Arrays.asList("song.mp4", "Tube cartoon"));
        assertEquals(imported, new HashSet<>(Screens.names(Screens.homeContent())));

        insert(app, "url", "Later cartoon", "9bZkp7q19f0", "thumb_url", "https://img.youtube.com/vi/9bZkp7q19f0/0.jpg");
        Set<String> names = new HashSet<>();
        for (com.cyrerex.files.Item item : AppRepository.getInstance(app).getApps())
            names.add(item.getName());
        assertEquals(imported, names);
    }

    private static void insert(Application app, String table, String name, String key, String column, String value) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("main_string", key);
        row.put("flag", 1);
        row.put("url", table.equals("url") ? key : null);
        row.put(column, value);
        app.getContentResolver().insert(Uri.parse("content://com.kidsspacetube.TubeProvider/" + table), row);
    }
}
