package com.cyrerex.parent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrerex.Device;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.filter.Flag;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** What the parent tests share: installed apps, the home, the parent screen and its list. */
class Parent {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs launchable apps; those named in allowed carry the allowed flag, as after the first start. */
    static void install(List<String> packages, List<String> allowed) {
        for (String p : packages) {
            Device.installLauncherApp(p);
            app().getSharedPreferences("pref_application", 0).edit()
                    .putInt(p, allowed.contains(p) ? Flag.FLAG_ALLOWED.value | Flag.FLAG_GAMES.value : 0).commit();
        }
    }

    /** The kids' home answers HOME, as StartActivity leaves it. */
    static void homeIsOurs() {
        app().getPackageManager().setComponentEnabledSetting(new ComponentName(app(), Main.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** Opens the parent screen with the intent ParentAuthCallback sends after the gate. */
    static ParentActivity open() {
        return open(new Intent(app(), ParentActivity.class));
    }

    static ParentActivity open(Intent intent) {
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, intent).setup().get();
        idle();
        return parent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    static ListView list(ParentActivity parent) {
        return (ListView) parent.findViewById(android.R.id.list);
    }

    static List<String> rows(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            titles.add(((Preference) list.getAdapter().getItem(i)).getTitle().toString());
        return titles;
    }

    /** Taps the row with this title in the parent screen's list. */
    static void tap(ParentActivity parent, String title) {
        tap(list(parent), title);
    }

    static void tap(ListView list, String title) {
        int position = rows(list).indexOf(title);
        assertTrue(title + " in " + rows(list), position >= 0);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** The grid of the page in the details pane, once it lists count items. */
    static GridView grid(ParentActivity parent, int count) throws Exception {
        View details = parent.findViewById(com.cyrerex.R.id.details);
        Device.waitFor(() -> !Device.find(details, GridView.class).isEmpty() && Device.find(details, GridView.class).get(0).getCount() == count);
        return Device.find(details, GridView.class).get(0);
    }

    /** Selects the grid's item at position, removes it through the action mode and confirms. */
    static void removeItem(ParentActivity parent, GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        View remove = null;
        for (View v : Device.find(parent.getWindow().getDecorView(), View.class))
            if ("Remove".equals(String.valueOf(v.getContentDescription())) || v instanceof TextView && "Remove".equals(((TextView) v).getText().toString()))
                remove = v;
        remove.performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
