package com.cyrerex.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyrerex.R;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitShareTest {
    @Test
    public void exitHandsTheHomeBackToTheSystem() {
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        parent.findViewById(R.id.exit).performClick();
        assertTrue(parent.isFinishing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, Parent.app().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(Parent.app(), Main.class)));
        assertTrue(shadowOf(parent).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void shareOffersTheStoreLink() {
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        parent.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(parent).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.cyrerex"));
    }
}
