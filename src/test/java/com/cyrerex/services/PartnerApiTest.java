package com.cyrerex.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrerex.Device;
import com.cyrerex.R;
import com.cyrerex.activities.ActivityControlCenter;
import com.cyrerex.activities.Main;
import com.cyrerex.api.KidsSpaceControlCenter;
import com.cyrerex.api.MessengerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Services.PartnerDex.class)
public class PartnerApiTest {
    @Before
    public void newAppList() throws Exception {
        Services.newAppList();
    }


    /** A partner app reports a result to the exported service, as its client library does. */
    static String report(String from, String success, boolean nextGame) {
        String json = "{\"fromPackageName\":\"" + from + "\",\"success\":\"" + success + "\",\"nextGame\":\"" + nextGame + "\"}";
        Intent intent = new Intent().setComponent(new ComponentName(Services.app(), KidsSpaceControlCenter.class))
                .putExtra("com.cyrerex.api.KidsSpaceControlCenter.EXTRA", json);
        Robolectric.buildService(KidsSpaceControlCenter.class, intent).create().startCommand(0, 1);
        return json;
    }

    @Test
    public void aPartnersResultIsStoredAndNextGameStartsAnotherAllowedPartner() {
        ComponentName puzzle = Services.install("org.partner.puzzle", true);
        Services.install("org.kids.paint", true);
        Services.install("org.partner.shop", false);
        String result = report("org.partner.memo", "0.75", true);
        assertEquals(Collections.singleton(result), KidsSpaceControlCenter.getResults(Services.app(), "org.partner.memo"));
        assertEquals(puzzle, shadowOf(Services.app()).getNextStartedActivity().getComponent());
    }

    @Test
    public void aMessengerClientGetsTheValueSent() {
        MessengerService service = Robolectric.buildService(MessengerService.class).create().get();
        Notification shown = shadowOf((NotificationManager) Services.app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(Main.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        Messenger messenger = new Messenger(service.onBind(new Intent(Services.app(), MessengerService.class)));
        List<Integer> got = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) got.add(msg.arg1);
            }
        });
        Message register = Message.obtain(null, 1);
        register.replyTo = client;
        try {
            messenger.send(register);
            messenger.send(Message.obtain(null, 3, 42, 0));
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        Services.idle();
        assertEquals(Collections.singletonList(42), got);
    }

    @Test
    public void theStatisticsScreenListsThePartnersWithTheirAverageSuccess() throws Exception {
        Services.install("org.partner.puzzle", true);
        shadowOf(Services.app().getPackageManager()).getInternalMutablePackageInfo("org.partner.puzzle").applicationInfo.nonLocalizedLabel = "Puzzle";
        Services.install("org.kids.paint", true);
        // a partner that has sent no result yet
        Services.install("org.partner.memo", true);
        shadowOf(Services.app().getPackageManager()).getInternalMutablePackageInfo("org.partner.memo").applicationInfo.nonLocalizedLabel = "Memo";
        report("org.partner.puzzle", "0.5", false);
        report("org.partner.puzzle", "1.0", false);
        Intent open = Services.tap(Services.settings(), "Statistics of partner apps");
        ActivityControlCenter screen = Robolectric.buildActivity(ActivityControlCenter.class, open).setup().get();
        Device.waitFor(() -> !Device.find(screen.findViewById(R.id.explorer_fragment), ListView.class).isEmpty()
                && Device.find(screen.findViewById(R.id.explorer_fragment), ListView.class).get(0).getChildCount() == 2);
        ListView list = Device.find(screen.findViewById(R.id.explorer_fragment), ListView.class).get(0);
        // the app's label, then the number of results; then the average success, none without a result
        java.util.Map<String, String> rows = new java.util.HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.success)).getText().toString());
        assertEquals("0.75", rows.get("Puzzle2"));
        assertEquals("", rows.get("Memo0"));
    }
}
