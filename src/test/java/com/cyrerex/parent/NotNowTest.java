package com.cyrerex.parent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotNowTest {
    @Test
    public void notNowLeavesTheHomePromptForLater() {
        // Another home is the default, so the parent screen offers "not now".
        ComponentName other = new ComponentName("org.other.home", "org.other.home.Home");
        ShadowPackageManager pm = shadowOf(Parent.app().getPackageManager());
        pm.addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(other, filter);
        Parent.install(Arrays.asList("org.a.game"), Arrays.asList("org.a.game"));
        ParentActivity parent = Parent.open();
        Parent.tap(parent, "Not now");
        assertTrue(parent.isFinishing());
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        assertNull(home.defaultShellDialog);
    }
}
