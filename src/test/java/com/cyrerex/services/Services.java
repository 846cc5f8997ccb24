package com.cyrerex.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import com.cyrerex.Device;
import com.cyrerex.AppListManager;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.filter.Flag;

import dalvik.system.DexFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;

/** What the services tests share: installed apps, the running tasks, the settings page. */
class Services {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A launchable app, its code at /data/app/<package>.apk; allowed ones carry the allowed flag. */
    static ComponentName install(String pkg, boolean allowed) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
        pm.installPackage(info);
        ComponentName c = Device.installLauncherApp(pkg);
        if (allowed)
            app().getSharedPreferences("pref_application", Context.MODE_PRIVATE).edit()
                    .putInt(pkg, Flag.FLAG_ALLOWED.value | Flag.FLAG_GAMES.value).commit();
        return c;
    }

    /** A new app list for the test's application: the singleton keeps the first context it gets. */
    static void newAppList() throws Exception {
        java.lang.reflect.Field instance = AppListManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The running tasks, the first on top. */
    static void tasks(ComponentName... tops) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (ComponentName top : tops) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top;
            tasks.add(task);
        }
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings page of the parent screen, as the parent opens it from the kids' home. */
    static ListView settings() {
        app().getPackageManager().setComponentEnabledSetting(new ComponentName(app(), Main.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class).setup().get();
        idle();
        tap((ListView) parent.findViewById(android.R.id.list), "Settings");
        return Device.find(parent.findViewById(com.cyrerex.R.id.details), ListView.class).get(0);
    }

    /** Taps the row with this title and returns the intent it started. */
    static Intent tap(ListView list, String title) {
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(((android.preference.Preference) list.getAdapter().getItem(i)).getTitle())))
                position = i;
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Reads an app's code as the device does: apps named org.partner.* carry the partner client. */
    @Implements(DexFile.class)
    public static class PartnerDex {
        private String path;

        @Implementation
        protected void __constructor__(String fileName) {
            path = fileName;
        }

        @Implementation
        protected Enumeration<String> entries() {
            return Collections.enumeration(path.startsWith("/data/app/org.partner.")
                    ? Arrays.asList("org.partner.Game", "com.cyrerex.api.KidsSpaceControlCenterClient")
                    : Collections.singletonList("org.other.Game"));
        }
    }
}
