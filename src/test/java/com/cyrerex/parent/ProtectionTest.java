package com.cyrerex.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.cyrerex.R;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.activities.PinSetActivity;
import com.cyrerex.security.MathPinDialog;
import com.cyrerex.security.SecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    @Test
    public void aChosenProtectionIsStoredAndGuardsTheHomesParentButton() {
        Parent.install(Arrays.asList("org.a.game"), Arrays.asList("org.a.game"));
        Parent.homeIsOurs();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Parent.app());
        ParentActivity parent = Parent.open();
        choose(parent, 1); // a product
        assertEquals("key_kids_protection_type_math", prefs.getString("key_kids_protection", null));

        Main home = Robolectric.buildActivity(Main.class).setup().get();
        home.findViewById(R.id.tab_4).performClick();
        SecurityActivity gate = Robolectric.buildActivity(SecurityActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Parent.idle();
        assertTrue(gate.getSupportFragmentManager().findFragmentByTag("pinDialogFragment") instanceof MathPinDialog);

        // A PIN is taken only once it is created.
        choose(parent, 2);
        assertEquals(PinSetActivity.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());
        assertEquals("key_kids_protection_type_math", prefs.getString("key_kids_protection", null));
        PinSetActivity.pinFragment.getCallback().onSuccess();
        assertEquals("key_kids_protection_type_pin", prefs.getString("key_kids_protection", null));
        assertEquals("PIN", ((Preference) Parent.list(parent).getAdapter().getItem(3)).getSummary().toString());
    }

    static void choose(ParentActivity parent, int position) {
        Parent.tap(parent, "Protection of the parent mode");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        Parent.idle();
    }
}
