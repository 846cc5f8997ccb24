package com.cyrerex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.cyrerex.AppRepository;
import com.cyrerex.AppUtils;
import com.cyrerex.Device;
import com.cyrerex.LaunchMode;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.StartActivity;
import com.cyrerex.files.AppItem;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;
import com.cyrerex.files.VideoItem;
import com.cyrerex.security.SecurityActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        Device.installLauncherApp("org.kids.paint");
        Device.installLauncherApp("org.grown.bank");
        // A parent allowed the paint app (FLAG_ALLOWED | FLAG_GAMES), not the bank.
        app.getSharedPreferences("pref_application", Context.MODE_PRIVATE).edit().putInt("org.kids.paint", 5).commit();
    }

    @Test
    public void newUserAcceptsTheTermsAndGetsTheKidsHome() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog terms = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Terms of use", shadowOf(terms).getTitle().toString());

        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PREFS_TOS", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, Main.class)));
    }

    @Test
    public void homeShowsTheAllowedAppsAndContentAndItsButtonsOpenTheGate() throws Exception {
        File songs = new File(app.getFilesDir(), "songs");
        songs.mkdirs();
        FileItem folder = new FileItem();
        folder.setFile(songs);
        folder.setFlag(1);
        VideoItem video = new VideoItem();
        video.setUrl("dQw4w9WgXcQ");
        video.setName("Song");
        video.setFlag(1);
        AppRepository.getInstance(app).storeApps(Arrays.<Item>asList(folder, video));
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        assertEquals(Arrays.asList("com.cyrerex.journey", "org.kids.paint"), titles(Device.grid(main, 0)));
        assertEquals(Arrays.asList("Song", "songs"), titles(Device.grid(main, 1)));

        for (int tab : new int[]{com.cyrerex.R.id.tab_1, com.cyrerex.R.id.tab_4}) {
            main.findViewById(tab).performClick();
            assertEquals(SecurityActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tappingAnAllowedAppStartsIt() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        GridView apps = Device.grid(main, 0);

        apps.performItemClick(apps.getChildAt(1), 1, 1);

        assertEquals(new ComponentName("org.kids.paint", "org.kids.paint.Start"),
                shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void whenTheTimeIsUpTheHomeLocks() throws Exception {
        AppUtils.setLauncherMode(app, LaunchMode.MODE_LAST);
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        View timer = main.findViewById(com.cyrerex.R.id.timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent block = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();

        controller.newIntent(block);

        assertEquals(View.VISIBLE, main.findViewById(com.cyrerex.R.id.block).getVisibility());
        assertEquals(View.GONE, timer.getVisibility());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void oneAppModeShowsTheOneAppWhichTheUnlockedHomeLetsAParentPick() throws Exception {
        AppUtils.setLauncherMode(app, LaunchMode.MODE_ONE);
        AppUtils.setOnePackageName(app, "com.cyrerex.journey");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        View oneApp = main.findViewById(com.cyrerex.R.id.one_app);
        assertEquals(View.VISIBLE, oneApp.getVisibility());

        // The kids button passes the gate (no protection chosen): the apps show for picking.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_kids_protection", "none").commit();
        main.findViewById(com.cyrerex.R.id.tab_1).performClick();
        controller.pause();
        Robolectric.buildActivity(SecurityActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.resume();
        assertEquals(View.GONE, oneApp.getVisibility());
        GridView apps = Device.grid(main, 0);
        apps.performItemClick(apps.getChildAt(1), 1, 1);
        assertEquals("org.kids.paint", AppUtils.getOnePackageName(app));
        assertEquals(View.VISIBLE, oneApp.getVisibility());

        oneApp.findViewById(com.cyrerex.R.id.image).performClick();

        assertEquals("org.kids.paint", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }

    static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Item item = (Item) grid.getAdapter().getItem(i);
            titles.add(item instanceof AppItem ? ((AppItem) item).getTitle() : item.getName());
        }
        return titles;
    }
}
