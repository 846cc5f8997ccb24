/*
 * Screen that hosts a KidsProtectionView and forwards its result to the callback handed to start.
 * start keeps the callback in a static field. onCreate registers the view with
 * ProtectionDialogLauncher and asks it to show protection with a SecurityResultListener.
 * finishWithResult finishes the activity and delivers success or failure once.
 */
package com.cyrerex.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrerex.R;
import com.cyrerex.service.AppsScannerService;

public class SecurityActivity extends FragmentActivity {
    KidsProtectionView securityView;
    View rootView;

    /**
     * Static so the launched instance can reach it; it holds one callback at a time, and a later
     * start replaces one not yet delivered.
     */
    static SecurityCallback pendingCallback;

    public static void start(final Context context, SecurityCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, SecurityActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Extra key and action values read by SecurityActivitySingleInstance.handleRequest.
     */
    public final String whatExtraKey = "com.cyrerex.security.SecurityActivity.what";
    public final String journeyOnTopAction = "setJourneyAlwaysOnTop";
    public final String journeyOffTopAction = "DEsetJourneyAlwaysOnTop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.security_view);

        rootView = findViewById(R.id.root);

        // In stealth mode, a mostly opaque white background sits behind the protection view.
        if (AppsScannerService.isStealth()) {
            rootView.setBackgroundColor(Color.argb(225, 255, 255, 255));
        }

        rootView.setOnClickListener(new SecurityCancelClickListener(this));
        securityView = (KidsProtectionView) findViewById(R.id.security_view);

        ProtectionDialogLauncher.setPanel(securityView);
        ProtectionDialogLauncher.showProtection(this, new SecurityResultListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // the launcher's static panel must not keep this screen alive
        ProtectionDialogLauncher.setPanel(null);
        super.onDestroy();
    }

    final Runnable timeoutRunnable = new SecurityTimeoutRunnable(this);

    void finishWithResult(boolean res) {
        // The callback is cleared after use, so a repeated call only finishes; with no callback
        // the activity just finishes.
        if (res && pendingCallback != null) {
            finish();
            pendingCallback.onSuccess();
            pendingCallback = null;
        } else if (!res && pendingCallback != null) {
            finish();
            pendingCallback.onFailure();
            pendingCallback = null;
        } else
            finish();
    }
}
