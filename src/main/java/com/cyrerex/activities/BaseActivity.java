/*
 * Base activity that swallows the menu key and, while ModeSwitcher reports AccessMode.KIDS_MODE,
 * clears overlays through OverlayUtils on resume and on focus changes. It also hands out one
 * database helper from OpenHelperManager, held in a static field so subclasses share the same
 * instance once it exists.
 */
package com.cyrerex.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.cyrerex.DatabaseHelper;
import com.cyrerex.AccessMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.core.OverlayUtils;

public class BaseActivity extends AppCompatActivity
{

    /*************************DATABASE HELPER**************************/

    private static DatabaseHelper databaseHelper = null;

    public BaseActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the menu key is swallowed
        return keyCode == KeyEvent.KEYCODE_MENU || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ModeSwitcher.getCurrentMode(this) == AccessMode.KIDS_MODE) {
            OverlayUtils.dismissOverlays(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes the focus flag through, so OverlayUtils sees focus being both gained and lost.
        if (ModeSwitcher.getCurrentMode(this) == AccessMode.KIDS_MODE)
            OverlayUtils.dismissWithFlag(this, hasFocus);
    }

    public static DatabaseHelper getDatabaseHelper(Context context) {
        // If the lookup throws, the trace is printed and null is returned; the field stays null,
        // so the next call retries.
        if (databaseHelper == null) {
            try {
                databaseHelper = OpenHelperManager
                        .getHelper(context, DatabaseHelper.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return databaseHelper;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
