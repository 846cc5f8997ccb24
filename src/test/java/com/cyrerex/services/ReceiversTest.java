package com.cyrerex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrerex.Device;
import com.cyrerex.AppListManager;
import com.cyrerex.AppUtils;
import com.cyrerex.PackageReceiver;
import com.cyrerex.ScreenStateReceiver;
import com.cyrerex.activities.StartActivity;
import com.cyrerex.service.AppsScannerService;
import com.cyrerex.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer(0);
        System.setProperty("cyrerex.api", api.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("cyrerex.api");
        api.stop();
    }

    @Test
    public void aNewlyInstalledKidsAppOnTheAllowListBecomesAllowedWithANotification() throws Exception {
        AppListManager.getInstance(Services.app());
        Services.install("org.gcompris", false);
        // Robolectric registers no manifest receivers here; the receiver gets the broadcast the manifest routes to it.
        new PackageReceiver().onReceive(Services.app(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.gcompris")));

        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) Services.app().getSystemService(Context.NOTIFICATION_SERVICE));
        Device.waitFor(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New app allowed for your kids", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(StartActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(AppListManager.getInstance().getApplicationList().size() > 0);
        assertTrue(AppListManager.getInstance().getAllowedPackages().contains("org.gcompris"));
    }

    @Test
    public void screenOffStopsTheScannerAndScreenOnStartsItAgain() {
        new ScreenStateReceiver().onReceive(Services.app(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(AppsScannerService.class.getName(), shadowOf(Services.app()).getNextStoppedService().getComponent().getClassName());
        new ScreenStateReceiver().onReceive(Services.app(), new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(AppsScannerService.class.getName(), shadowOf(Services.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aCrashRestartsTheAppASecondLater() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        AppUtils.activate(Services.app());
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) Services.app().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(StartActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }
}
