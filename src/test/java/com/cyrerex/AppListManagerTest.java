package com.cyrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.cyrerex.files.AppItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {

    @Test
    public void listsInstalledLauncherAppsWithTheirSavedFlagsButNotItself() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "org.kids.paint");
        install(context, "org.kids.abc");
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

    private static void install(Context context, String packageName) {
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName launcher = new ComponentName(packageName, packageName + ".Start");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }
}
