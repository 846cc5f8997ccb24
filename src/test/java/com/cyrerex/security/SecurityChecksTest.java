package com.cyrerex.security;

import static android.os.Looper.getMainLooper;
import static com.cyrerex.security.Gate.dialog;
import static com.cyrerex.security.Gate.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrerex.R;
import com.cyrerex.timer.PinTimerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {
    static final String PIN_TAG = "pinDialogFragment";
    final Gate gate = new Gate();

    @Before
    public void setUp() {
        PinAttemptBackoff.reset();
        gate.prefs.edit().putString("com.cyrerex.utils.PIN", "1234").commit();
    }

    @Test
    public void spelledNumberPassesOnItsDigitsAndFailsOnOthers() {
        SecurityActivity a = gate.open(R.string.key_kids_protection_type_numbers);
        Dialog d = dialog(a, PIN_TAG);
        tap(d, gate.spelled(d));
        assertEquals("pass", gate.result);
        assertTrue(a.isFinishing());

        tap(dialog(gate.open(R.string.key_kids_protection_type_numbers), PIN_TAG), "0");
        assertEquals("fail", gate.result);
    }

    @Test
    public void sumPassesOnTheProductAndFailsOnOthers() {
        Dialog d = dialog(gate.open(R.string.key_kids_protection_type_math), PIN_TAG);
        String[] sum = ((TextView) d.findViewById(R.id.number)).getText().toString().split(" ");
        tap(d, "" + Integer.parseInt(sum[0]) * Integer.parseInt(sum[2]));
        assertEquals("pass", gate.result);

        tap(dialog(gate.open(R.string.key_kids_protection_type_math), PIN_TAG), "0");
        assertEquals("fail", gate.result);
    }

    @Test
    public void parentPinPassesOnThePinAndFailsOnAnother() {
        tap(dialog(gate.open(R.string.key_kids_protection_type_pin), PIN_TAG), "1234");
        assertEquals("pass", gate.result);

        tap(dialog(gate.open(R.string.key_kids_protection_type_pin), PIN_TAG), "9999999999");
        assertEquals("fail", gate.result);
    }

    @Test
    public void fourCornersPassOnTheCornersAndFailOnTheMiddle() {
        CornersSecurityView v = showCorners(gate.open(R.string.key_kids_protection_type_corner));
        assertEquals(View.VISIBLE, v.getVisibility());
        touch(v, 0, 0);
        touch(v, v.getWidth(), 0);
        touch(v, 0, v.getHeight());
        v.draw(new Canvas()); // the next frame: the view checks its corners as it draws them
        assertEquals("pass", gate.result);

        v = showCorners(gate.open(R.string.key_kids_protection_type_corner));
        touch(v, v.getWidth() / 2, v.getHeight() / 2);
        assertEquals("fail", gate.result);
    }

    @Test
    @Config(instrumentedPackages = "com.cyrerex.") // the lock-out's clock (System.currentTimeMillis) follows the looper's
    public void pinLocksOutAfterRepeatedFailuresAndCountsDown() {
        for (int i = 0; i < 3; i++) {
            tap(dialog(gate.open(R.string.key_kids_protection_type_pin), PIN_TAG), "9999999999");
        }
        Dialog d = dialog(gate.open(R.string.key_kids_protection_type_pin), PIN_TAG);
        TextView timer = (TextView) d.findViewById(R.id.timer);
        View keypad = d.findViewById(R.id.table);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(View.INVISIBLE, keypad.getVisibility());
        String shown = timer.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(shown, timer.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, keypad.getVisibility());
        tap(d, "1234");
        assertEquals("pass", gate.result);
    }

    @Test
    @Config(instrumentedPackages = "com.cyrerex.")
    public void aCountdownThatEndsCallsBackOnceAndStopsTicking() {
        int[] ends = new int[1];
        PinTimerView timer = new PinTimerView(gate.app);
        timer.setOnTimerCancelListener(() -> ends[0]++);
        timer.setEndTime(ShadowSystem.currentTimeMillis() + 1500); // the looper's clock
        timer.setVisibility(View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ends[0]);
        // shown again once over: it hides at once, and no tick follows
        timer.setVisibility(View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ends[0]);
        assertEquals(View.GONE, timer.getVisibility());
    }

    // Success used to be followed by the dismiss's failure, leaving the game's request CANCELED.
    @Test
    public void singleInstanceAnswersOkAfterAPass() {
        gate.protection(R.string.key_kids_protection_type_numbers);
        SecurityActivitySingleInstance a = Robolectric.buildActivity(SecurityActivitySingleInstance.class).setup().get();
        Dialog d = dialog(a, PIN_TAG);
        tap(d, gate.spelled(d));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        gate.protection(R.string.key_kids_protection_type_pin);
        a = Robolectric.buildActivity(SecurityActivitySingleInstance.class).setup().get();
        tap(dialog(a, PIN_TAG), "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    static CornersSecurityView showCorners(SecurityActivity a) {
        AlertDialog hint = (AlertDialog) dialog(a, "com.cyrerex.security.CornersSecurityView");
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return (CornersSecurityView) a.findViewById(R.id.security_view);
    }

    static void touch(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }
}
