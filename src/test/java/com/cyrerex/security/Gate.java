package com.cyrerex.security;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.cyrerex.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the security gate as the app does and works its dialogs; the callback records the verdict. */
class Gate implements SecurityCallback {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    String result;

    public void onSuccess() { result = "pass"; }
    public void onFailure() { result = "fail"; }

    void protection(int type) {
        prefs.edit().putString(app.getString(R.string.key_kids_protection), app.getString(type)).commit();
    }

    SecurityActivity open(int type) {
        protection(type);
        result = null;
        SecurityActivity.start(app, this);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
    }

    static Dialog dialog(FragmentActivity a, String tag) {
        shadowOf(getMainLooper()).idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static void tap(Dialog d, String digits) {
        for (char c : digits.toCharArray()) {
            d.findViewById(PinDialog.pinButtonIds.get(c - '0')).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The digits of the number the words check spells out. */
    String spelled(Dialog d) {
        String digits = "";
        for (String word : ((TextView) d.findViewById(R.id.number)).getText().toString().trim().split("\\s+")) {
            for (int i = 0; i < 10; i++) {
                if (word.equals(app.getString(PinDialog.digitLabels.get(i)))) digits += i;
            }
        }
        return digits;
    }
}
