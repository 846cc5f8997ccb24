package com.cyrerex.journey.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.cyrerex.journey.ResourceIds;
import com.cyrerex.journey.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvTest {

    /** The promo screen as the game's ad button opens it: the message, the links and the launcher button. */
    @Test
    public void promoScreenShowsMessageAndItsButtonsOpenTheirPages() {
        ComponentName home = new ComponentName("com.cyrerex", "com.cyrerex.activities.StartActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(home, launcher);

        Adv.startAdvWithExtra(RuntimeEnvironment.getApplication(), ResourceIds.only_with_ksl);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Adv adv = Robolectric.buildActivity(Adv.class, start).setup().get();
        assertEquals("Only with the launcher", ((TextView) adv.findViewById(ViewIds.text)).getText().toString());
        assertTrue(adv.findViewById(ViewIds.journey).isShown());

        adv.findViewById(ViewIds.twitter).performClick();
        assertEquals("https://twitter.com/example", shadowOf(adv).getNextStartedActivity().getDataString());
        adv.findViewById(ViewIds.gplay).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrerex",
                shadowOf(adv).getNextStartedActivity().getDataString());
        adv.findViewById(ViewIds.launcher).performClick();
        Intent launch = shadowOf(adv).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals("com.cyrerex", launch.getComponent().getPackageName());
    }

    /** Without the launcher, the promo screen's launcher-only button leaves the screen as it is. */
    @Test
    public void launcherOnlyButtonWithoutTheLauncherKeepsThePromoScreen() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(
                new ComponentName("com.cyrerex", "com.cyrerex.security.SecurityActivitySingleInstance"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Adv adv = Robolectric.buildActivity(Adv.class).setup().get();
        adv.findViewById(ViewIds.about).performClick();
        assertFalse(adv.isFinishing());
        assertTrue(adv.findViewById(ViewIds.launcher).isShown());
    }
}
