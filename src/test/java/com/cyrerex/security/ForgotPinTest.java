package com.cyrerex.security;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrerex.R;
import com.cyrerex.stub.ApiServer;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ForgotPinTest {
    final Gate gate = new Gate();
    ApiServer server;
    int port;

    @Before
    public void setUp() throws Exception {
        gate.prefs.edit().putString("com.cyrerex.utils.PIN", "1234").putString("current_email", "parent@example.com").commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ServerSocket free = new ServerSocket(0);
        port = free.getLocalPort();
        free.close();
        System.setProperty("cyrerex.api", "http://127.0.0.1:" + port);
    }

    @After
    public void tearDown() {
        System.clearProperty("cyrerex.api");
        if (server != null) server.stop();
    }

    Dialog openForgot() {
        SecurityActivity a = gate.open(R.string.key_kids_protection_type_pin);
        Gate.dialog(a, "pinDialogFragment").findViewById(R.id.button_forgot).performClick();
        return Gate.dialog(a, "pinForgotFragment");
    }

    static void send(Dialog forgot) {
        forgot.findViewById(R.id.send).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void reminderIsSentThroughTheServiceAndOffersTryAgainWhileItIsDown() throws Exception {
        Dialog forgot = openForgot();
        assertEquals("parent@example.com", ((TextView) forgot.findViewById(R.id.email)).getText().toString());
        send(forgot);
        assertEquals(gate.app.getString(R.string.try_again), ((Button) forgot.findViewById(R.id.send)).getText().toString());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.send_failed).getVisibility());

        server = new ApiServer(port);
        send(forgot);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.sended).getVisibility());
        assertEquals(Arrays.asList("parent@example.com: your PIN is 1234"), server.outbox);
    }

    // The reminder used to go through the GET cache: a second one within 30 minutes was never sent.
    @Test
    public void aSecondReminderReachesTheService() throws Exception {
        server = new ApiServer(port);
        send(openForgot());
        send(openForgot());
        assertEquals(2, server.outbox.size());
        assertTrue(server.outbox.get(1).contains("1234"));
    }
}
