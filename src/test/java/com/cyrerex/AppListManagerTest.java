package com.cyrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrerex.files.AppItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {

    @Test
    public void listsInstalledLauncherAppsWithTheirSavedFlagsButNotItself() {
        Context context = RuntimeEnvironment.getApplication();
        Device.installLauncherApp("org.kids.paint");
        Device.installLauncherApp("org.kids.abc");
        SharedPreferences flags = context.getSharedPreferences("pref_application", Context.MODE_PRIVATE);
        // ALLOWED | GAMES for one app, and a key of an app that is gone.
        flags.edit().putInt("org.kids.paint", 5).putInt("org.removed.app", 5).commit();

        List<AppItem> apps = AppListManager.getInstance(context).getApplicationList();

        List<String> titles = new ArrayList<>();
        for (AppItem app : apps) {
            titles.add(app.getTitle());
        }
        // Sorted by package, own package left out, the built-in game appended last.
        assertEquals(Arrays.asList("org.kids.abc", "org.kids.paint", "com.cyrerex.journey"), titles);
        assertEquals(0, apps.get(0).getFlag());
        assertEquals(5, apps.get(1).getFlag());
        assertEquals(Arrays.asList("org.kids.paint", "com.cyrerex.journey"),
                AppListManager.getInstance().getAllowedPackages());
        assertFalse(flags.contains("org.removed.app"));
    }
}
