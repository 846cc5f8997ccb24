package com.cyrerex.parent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cyrerex.AdController;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    /** The ad flag set before anything read it: the old state comes from the stored flag. */
    @Test
    public void adFlagSetBeforeItWasRead() {
        AdController ads = new AdController();
        boolean[] change = new boolean[2];
        ads.addListener((before, after) -> {
            change[0] = before;
            change[1] = after;
        });
        ads.setAdvShowing(Parent.app(), false);
        assertArrayEquals(new boolean[] {true, false}, change);
    }

    /** HOME resolves to an entry without an activity: the home owner is unknown (null). */
    @Test
    public void unknownHomeOwner() {
        Parent.install(Arrays.asList("org.a.game"), Arrays.asList("org.a.game"));
        shadowOf(Parent.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), new ResolveInfo());
        ParentActivity parent = Parent.open();
        assertTrue(Parent.rows(Parent.list(parent)).contains("Not now"));
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        Parent.idle();
        assertTrue(home.defaultShellDialog.isResumed());
    }
}
