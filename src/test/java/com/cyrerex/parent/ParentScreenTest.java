package com.cyrerex.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrerex.Device;
import com.cyrerex.R;
import com.cyrerex.activities.ActivityChangeBackground;
import com.cyrerex.activities.ActivityControlCenter;
import com.cyrerex.activities.GridSizeChangerActivity;
import com.cyrerex.activities.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParentScreenTest {
    @Test
    public void listsItsEntriesAndThePrivacyPolicyOpensInABrowser() {
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        assertEquals(Arrays.asList("Edit apps", "Edit content", "Mode", "Protection of the parent mode", "Settings",
                "About", "Privacy policy"), Parent.rows(Parent.list(parent)));
        Parent.tap(parent, "Privacy policy");
        Intent page = shadowOf(parent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://launcher.example/privacy", page.getDataString());
    }

    @Test
    public void settingsAndAboutPagesOpen() {
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        Parent.tap(parent, "Settings");
        assertTrue(parent.isDetailsVisible());
        assertEquals("Settings", parent.getTitle().toString());
        ListView settings = Device.find(parent.findViewById(R.id.details), ListView.class).get(0);
        assertEquals(Arrays.asList("Show the names of the apps", "Play videos over Wi-Fi only", "Close system dialogs",
                "Block phone calls", "Background", "Size of the icons", "Statistics of partner apps"), Parent.rows(settings));
        Parent.tap(settings, "Background");
        assertEquals(ActivityChangeBackground.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());
        Parent.tap(settings, "Size of the icons");
        assertEquals(GridSizeChangerActivity.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());
        Parent.tap(settings, "Statistics of partner apps");
        assertEquals(ActivityControlCenter.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());

        parent.onBackPressed();
        assertFalse(parent.isDetailsVisible());
        Parent.tap(parent, "About");
        assertEquals("About", parent.getTitle().toString());
        assertTrue(((TextView) parent.findViewById(R.id.text)).getText().toString().startsWith("Kids Space Version: "));
        parent.findViewById(R.id.site).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(parent).getNextStartedActivity().getAction());
    }
}
