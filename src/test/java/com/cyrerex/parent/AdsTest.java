package com.cyrerex.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyrerex.Device;
import com.cyrerex.MyAdView;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void theAdShowsInTheParentScreenNeverInTheKidsHomeAndATapAsksToRemoveAds() {
        Parent.install(Arrays.asList("org.a.game"), Arrays.asList("org.a.game"));
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        List<AdView> ads = Device.find(parent.getWindow().getDecorView(), AdView.class);
        assertEquals(1, ads.size());
        View box = ads.get(0);
        while (!(box instanceof MyAdView))
            box = (View) box.getParent();
        box.performClick();
        Intent buy = shadowOf(parent).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("yes", buy.getStringExtra("OPEN_BUY"));

        Main home = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(Device.find(home.getWindow().getDecorView(), AdView.class).isEmpty());
    }
}
