package com.cyrerex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrerex.Device;
import com.cyrerex.AccessMode;
import com.cyrerex.DimensionSettings;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.activities.ActivityChangeBackground;
import com.cyrerex.activities.ActivityOpenHelper;
import com.cyrerex.activities.GridSizeChangerActivity;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.StartActivity;
import com.cyrerex.pager.ViewPagerParallax;
import com.cyrerex.service.AppsScannerService;
import com.cyrerex.service.OverAllAppsService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void newAppList() throws Exception {
        Services.newAppList();
    }


    /** Native graphics, which decode only the files that exist. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void theBackgroundScreenSetsAPickedImageResetsItAndCloses() throws Exception {
        Intent open = Services.tap(Services.settings(), "Background");
        ActivityChangeBackground screen = Robolectric.buildActivity(ActivityChangeBackground.class, open).setup().get();
        ViewPagerParallax pager = (ViewPagerParallax) screen.findViewById(R.id.viewpager);
        Device.waitFor(() -> pager.isDefaultBackground() && pager.getWidth() > 0);

        screen.findViewById(R.id.another).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        File image = new File(Services.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Device.waitFor(() -> !pager.isDefaultBackground());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ok).getVisibility());

        screen.findViewById(R.id.set_def).performClick();
        Device.waitFor(pager::isDefaultBackground);
        screen.findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theGridSizeScreenSetsTheSizesOfThePreviewAndTheHome() throws Exception {
        Services.install("org.kids.paint", true);
        Services.install("org.web.browser", false);
        Intent open = Services.tap(Services.settings(), "Size of the icons");
        GridSizeChangerActivity screen = Robolectric.buildActivity(GridSizeChangerActivity.class, open).setup().get();
        View holder = screen.findViewById(R.id.holder);
        // The built-in game and the allowed app.
        Device.waitFor(() -> Device.find(holder, GridView.class).size() == 1
                && Device.find(holder, GridView.class).get(0).getCount() == 2);
        GridView preview = Device.find(holder, GridView.class).get(0);

        ((SeekBar) screen.findViewById(R.id.seekBar_Icon)).setProgress(52);
        ((SeekBar) screen.findViewById(R.id.seekBar_Grid)).setProgress(102);
        Services.idle();
        assertEquals(100, DimensionSettings.getInstance(Services.app()).getAppBoxWeight());
        assertEquals(150, DimensionSettings.getInstance(Services.app()).getGridWeight());
        assertEquals("100dp", ((TextView) screen.findViewById(R.id.text_Icon)).getText().toString());
        assertEquals(150, preview.getRequestedColumnWidth());
        assertEquals(100, preview.getChildAt(0).findViewById(R.id.image_holder).getWidth());

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        GridView home = Device.grid(main, 0);
        assertEquals(150, home.getRequestedColumnWidth());
        assertEquals(100, home.getChildAt(0).findViewById(R.id.image_holder).getWidth());
        // Parent mode unregisters the home's screen receiver before this test's application goes.
        ModeSwitcher.switchTo(main, AccessMode.PARENT_MODE);
    }

    @Test
    public void theOverlayDrawsItsText() {
        OverAllAppsService overlay = Robolectric.buildService(OverAllAppsService.class).create().get();
        WindowManager windows = (WindowManager) overlay.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View hud = views.get(views.size() - 1);
        // drawn as part of a tree, as a device's window draws it; a direct draw() would not skip it
        windows.removeView(hud);
        FrameLayout window = new FrameLayout(Services.app());
        window.addView(hud, 100, 40);
        window.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 100, 40);
        List<String> drawn = new ArrayList<>();
        window.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(Collections.singletonList("Hello World"), drawn);
    }

    /** The open helper as the parent-mode notification of the scanner opens it. */
    static ActivityOpenHelper openHelper(ServiceController<AppsScannerService> scanner) {
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) Services.app().getSystemService(Context.NOTIFICATION_SERVICE));
        Intent open = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(ActivityOpenHelper.class, open).setup().get();
    }

    @Test
    public void theParentModeNotificationOpensTheHelperThatOpensTheKidsHome() {
        ModeSwitcher.switchTo(Services.app(), AccessMode.PARENT_MODE);
        ServiceController<AppsScannerService> scanner = Robolectric.buildService(AppsScannerService.class).create().startCommand(0, 1);
        ActivityOpenHelper helper = openHelper(scanner);
        assertEquals("Open Kids Space?", ((TextView) helper.findViewById(R.id.text)).getText().toString());
        helper.findViewById(R.id.once).performClick();
        Intent start = shadowOf(Services.app()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(new ComponentName(Services.app(), Main.class), start.getParcelableExtra("last_allowed_activity"));
        assertTrue(helper.isFinishing());
        scanner.destroy();
    }

    @Test
    public void afterNeverTheParentModeOffersNoHelper() {
        ModeSwitcher.switchTo(Services.app(), AccessMode.PARENT_MODE);
        ServiceController<AppsScannerService> scanner = Robolectric.buildService(AppsScannerService.class).create().startCommand(0, 1);
        openHelper(scanner).findViewById(R.id.never).performClick();
        assertNull(shadowOf(Services.app()).getNextStartedActivity());
        assertEquals(Services.app().getString(R.string.key_open_helper_never), PreferenceManager
                .getDefaultSharedPreferences(Services.app()).getString(Services.app().getString(R.string.key_open_helper), null));
        scanner.destroy();
        scanner = Robolectric.buildService(AppsScannerService.class).create().startCommand(0, 1);
        assertFalse(shadowOf((NotificationManager) Services.app().getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
        scanner.destroy();
    }
}
