package com.cyrerex.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import com.cyrerex.AppUtils;
import com.cyrerex.LaunchMode;
import com.cyrerex.R;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModeTest {
    @Test
    public void aChosenModeIsStoredAndTakesEffectOnTheHome() throws Exception {
        Parent.install(Arrays.asList("org.a.game"), Arrays.asList("org.a.game"));
        Parent.homeIsOurs();
        AppUtils.setOnePackageName(Parent.app(), "org.a.game");

        // One app: the parent screen closes, the home shows only the chosen app.
        ParentActivity parent = choose("One app");
        assertTrue(parent.isFinishing());
        assertEquals(LaunchMode.MODE_ONE, AppUtils.getLauncherMode(Parent.app()));
        assertEquals(View.VISIBLE, home().findViewById(R.id.one_app).getVisibility());

        // Default: stored, the parent screen stays, the home shows its pages again.
        parent = choose("Default");
        assertFalse(parent.isFinishing());
        assertEquals(LaunchMode.MODE_DEFAULT, AppUtils.getLauncherMode(Parent.app()));
        assertEquals(View.GONE, home().findViewById(R.id.one_app).getVisibility());

        // Time limit: the minutes come from the picker (5, then two taps on +); the home counts them down.
        choose("Time limit");
        AlertDialog timer = ShadowAlertDialog.getLatestAlertDialog();
        timer.findViewById(R.id.right).performClick();
        timer.findViewById(R.id.right).performClick();
        timer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Parent.idle();
        assertEquals(LaunchMode.MODE_LAST, AppUtils.getLauncherMode(Parent.app()));
        long start = System.currentTimeMillis();
        Main main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.timer).getVisibility());
        long end = shadowOf((AlarmManager) Parent.app().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().triggerAtTime;
        assertEquals(7 * 60, (end - start) / 1000, 2);

        // Stealth: the home steps aside for the system home, while the scanner keeps watching.
        choose("Stealth");
        main = home();
        assertTrue(main.isFinishing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, Parent.app().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(Parent.app(), Main.class)));
    }

    /** Opens the parent screen and picks the mode from its list. */
    static ParentActivity choose(String mode) {
        ParentActivity parent = Parent.open();
        Parent.tap(parent, "Mode");
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        int position = Arrays.asList("Default", "Time limit", "One app", "Stealth").indexOf(mode);
        shadowOf(list).clickOnItem(position);
        Parent.idle();
        return parent;
    }

    static Main home() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Parent.idle();
        return main;
    }
}
