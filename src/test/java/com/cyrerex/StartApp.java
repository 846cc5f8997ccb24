package com.cyrerex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not part of the test run: {@code mvn -q test -Dtest=StartApp [-Dactivity=Main]}.
 * Launches StartActivity, or the manifest's activity whose name ends with -Dactivity, lets the
 * looper run, writes target/screen.png of the window (with a dialog on top, if one shows) and
 * prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String wanted = System.getProperty("activity", "StartActivity");
        ActivityInfo found = null;
        // A full name, a name in com.cyrerex.activities, or else the one ending in it.
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.cyrerex", PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS).activities) {
            if (info.name.equals(wanted) || info.name.equals("com.cyrerex.activities." + wanted)
                    || found == null && info.name.endsWith("." + wanted))
                found = info;
        }
        // Any sound or music the screen plays is taken as playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        if (found == null)
            throw new IllegalArgumentException("no activity " + wanted + " in the manifest");
        // As on a device, a system home answers HOME until this app becomes the home.
        ComponentName systemHome = new ComponentName("com.android.launcher", "com.android.launcher.Home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(systemHome);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(systemHome, home);
        // The app's web service is its local replacement while the app runs.
        com.cyrerex.stub.ApiServer api = new com.cyrerex.stub.ApiServer(0);
        System.setProperty("cyrerex.api", api.url());
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.cyrerex", found.name);
        Activity activity = Robolectric.buildActivity(Class.forName(found.name).asSubclass(Activity.class), intent)
                .setup().get();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        window.draw(canvas);
        System.out.println("== " + found.name);
        print(window);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((window.getWidth() - top.getWidth()) / 2f, (window.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("== dialog");
            print(top);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        api.stop();
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
