package com.cyrerex.security;

import static android.os.Looper.getMainLooper;
import static com.cyrerex.security.Gate.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyrerex.R;
import com.cyrerex.activities.PinSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CreatePinTest {

    @Test
    public void createdPinIsStoredAndOfferedForSharing() {
        Gate gate = new Gate();
        // as the parent settings do when PIN protection is chosen
        PinSetActivity.pinFragment = new CreatePinFragment(gate);
        PinSetActivity a = Robolectric.buildActivity(PinSetActivity.class).setup().get();
        Dialog d = Gate.dialog(a, "pinSetFragment");
        View ok = d.findViewById(R.id.button_ok);
        tap(d, "432");
        assertFalse(ok.isEnabled());
        tap(d, "1");
        assertTrue(ok.isEnabled());
        ((EditText) d.findViewById(R.id.email)).setText("parent@example.com");
        ok.performClick();

        assertEquals("4321", gate.prefs.getString("com.cyrerex.utils.PIN", null));
        assertEquals("parent@example.com", CreatePinFragment.getSavedEmail(a));
        assertEquals("pass", gate.result);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(shown).getMessage().toString().contains("4321"));
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Kids Space PIN: 4321", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(a.isFinishing());
    }
}
