package com.cyrerex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;

import com.cyrerex.Device;
import com.cyrerex.AccessMode;
import com.cyrerex.AppListManager;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.activities.Main;
import com.cyrerex.security.SecurityActivitySingleInstance;
import com.cyrerex.service.AppsScannerService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    @Before
    public void newAppList() throws Exception {
        Services.newAppList();
    }

    ServiceController<? extends AppsScannerService> scanner;

    /** The scanner as kids mode starts it; its timer scans the tasks every 256 ms. */
    <T extends AppsScannerService> void startKidsMode(Class<T> type) {
        AppListManager.getInstance(Services.app());
        ModeSwitcher.switchTo(Services.app(), AccessMode.KIDS_MODE);
        Intent start = shadowOf(Services.app()).getNextStartedService();
        assertEquals(AppsScannerService.class.getName(), start.getComponent().getClassName());
        scanner = Robolectric.buildService(type, start).create().startCommand(0, 1);
    }

    /** Waits for n more close-system-dialogs broadcasts, one per scan. */
    static void scans(int n) throws Exception {
        int seen = shadowOf(Services.app()).getBroadcastIntents().size();
        Device.waitFor(() -> shadowOf(Services.app()).getBroadcastIntents().size() >= seen + n);
    }

    @After
    public void stop() {
        if (scanner != null)
            scanner.destroy();
    }

    /** The activities started so far, emptied. */
    static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(Services.app()).getNextStartedActivity()) != null; )
            all.add(i);
        return all;
    }

    @Test
    public void inKidsModeAnAppNotAllowedIsReplacedByTheHomeAndAnAllowedOneStays() throws Exception {
        ComponentName game = Services.install("org.kids.game", true);
        ComponentName browser = Services.install("org.web.browser", false);
        Services.tasks(game);
        startKidsMode(AppsScannerService.class);
        scans(3);
        assertNull(shadowOf(Services.app()).getNextStartedActivity());

        Services.tasks(browser, game);
        Device.waitFor(() -> shadowOf(Services.app()).peekNextStartedActivity() != null);
        Intent home = shadowOf(Services.app()).getNextStartedActivity();
        assertEquals(Main.class.getName(), home.getComponent().getClassName());
        // The home opens the allowed app the child came from.
        assertEquals(game, home.getParcelableExtra("last_allowed_activity"));
    }

    @Test
    public void anEndedGrantIsNotRestoredByALaterStartCommand() throws Exception {
        ComponentName player = Services.install("org.video.player", false);
        ComponentName paint = Services.install("org.kids.paint", true);
        ComponentName home = new ComponentName("com.cyrerex", Main.class.getName());
        Services.tasks(player);
        AppsScannerService.setNextAllowed();
        startKidsMode(AppsScannerService.class);
        scans(3);
        // another app comes to front: the grant ends
        Services.tasks(paint);
        scans(3);
        assertNull(shadowOf(Services.app()).getNextStartedActivity());

        scanner.startCommand(0, 2);
        Services.tasks(player, home);
        Device.waitFor(() -> shadowOf(Services.app()).peekNextStartedActivity() != null);
        assertEquals(Main.class.getName(), shadowOf(Services.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRestartedOneAppLockRelaunchesOnlyTheLockedApp() throws Exception {
        Services.install("org.kids.game", true);
        ComponentName paint = Services.install("org.kids.paint", true);
        ComponentName browser = Services.install("org.web.browser", false);
        AppsScannerService.setOnlyOneApp(Services.app(), "org.kids.game", null, false);
        // a new process: only the saved lock is left
        Field lock = AppsScannerService.class.getDeclaredField("onlyOneAppPackage");
        lock.setAccessible(true);
        lock.set(null, null);
        Services.tasks(browser, paint);
        startKidsMode(AppsScannerService.class);
        Device.waitFor(() -> shadowOf(Services.app()).peekNextStartedActivity() != null);
        scans(3);
        for (Intent home : started())
            assertEquals(new ComponentName("org.kids.game", ""), home.getParcelableExtra("last_allowed_activity"));
        AppsScannerService.disableOnlyOneApp(Services.app());
    }

    @Test
    public void theRingerComesBackWhenPhoneBlockingWasTurnedOffMeanwhile() {
        AudioManager audio = (AudioManager) Services.app().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        PreferenceManager.getDefaultSharedPreferences(Services.app()).edit()
                .putBoolean(Services.app().getString(R.string.key_android_phone), true).commit();
        startKidsMode(AppsScannerService.class);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        PreferenceManager.getDefaultSharedPreferences(Services.app()).edit()
                .putBoolean(Services.app().getString(R.string.key_android_phone), false).commit();
        scanner.startCommand(0, 2).destroy();
        scanner = null;
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /** From Android 12 the close-system-dialogs broadcast is refused; the scan goes on regardless. */
    public static class RefusedDialogsScanner extends AppsScannerService {
        @Override
        public void sendBroadcast(Intent intent) {
            super.sendBroadcast(intent);
            throw new SecurityException("Permission Denial: android.intent.action.CLOSE_SYSTEM_DIALOGS");
        }
    }

    @Test
    public void aRefusedBroadcastDoesNotEndTheScan() throws Exception {
        ComponentName browser = Services.install("org.web.browser", false);
        Services.tasks(new ComponentName("com.cyrerex", Main.class.getName()));
        startKidsMode(RefusedDialogsScanner.class);
        scans(2);
        Services.tasks(browser);
        Device.waitFor(() -> shadowOf(Services.app()).peekNextStartedActivity() != null);
        assertEquals(Main.class.getName(), shadowOf(Services.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGameLockEndsWhenTheGateLetsTheGameUnlock() throws Exception {
        ComponentName game = Services.install("org.kids.game", true);
        Services.tasks(game);
        AppsScannerService.setOnlyOneApp(Services.app(), "com.cyrerex.journey", "com.cyrerex.journey.view.Main", true);
        PreferenceManager.getDefaultSharedPreferences(Services.app()).edit().putString("com.cyrerex.utils.PIN", "1234")
                .putString(Services.app().getString(R.string.key_kids_protection), Services.app().getString(R.string.key_kids_protection_type_pin)).commit();
        // The game asks the gate to lift its lock, and the parent types the PIN.
        ActivityController<SecurityActivitySingleInstance> gate = Robolectric.buildActivity(SecurityActivitySingleInstance.class,
                new Intent().putExtra("com.cyrerex.security.SecurityActivity.what", "DEsetJourneyAlwaysOnTop"));
        shadowOf(gate.get()).setCallingActivity(new ComponentName(Services.app(), "com.cyrerex.journey.view.Main"));
        gate.setup();
        Services.idle();
        Dialog pin = ((DialogFragment) gate.get().getSupportFragmentManager().findFragmentByTag("pinDialogFragment")).getDialog();
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4})
            pin.findViewById(id).performClick();
        Services.idle();

        startKidsMode(AppsScannerService.class);
        scans(3);
        assertNull(shadowOf(Services.app()).getNextStartedActivity());
    }
}
