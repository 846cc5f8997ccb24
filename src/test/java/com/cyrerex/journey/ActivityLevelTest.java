package com.cyrerex.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.FirstBootHelper;
import com.cyrerex.files.AppItem;
import com.cyrerex.journey.adv.About;
import com.cyrerex.journey.view.Main;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityLevelTest {
    private ActivityController<ActivityLevel> controller;
    private ActivityLevel picker;
    private TwoWayView list;

    /** Opens the picker through the home's game item and lets the logo intro run out. */
    private void open(int storedLevel) {
        LevelManager.getInstance(RuntimeEnvironment.getApplication()).setCurrentLevel(storedLevel);
        List<AppItem> home = new ArrayList<>();
        FirstBootHelper.addJourneyApp(RuntimeEnvironment.getApplication(), home);
        controller = Robolectric.buildActivity(ActivityLevel.class, home.get(0).getIntent()).setup();
        picker = controller.get();
        list = (TwoWayView) picker.findViewById(ViewIds.list);
        idle(4000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 96, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle(2000);
    }

    /** Taps the image of the row at that adapter position. */
    private void tapRow(int position) {
        View img = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(ViewIds.img);
        int[] at = new int[2];
        int[] base = new int[2];
        img.getLocationInWindow(at);
        list.getLocationInWindow(base);
        touch(at[0] - base[0] + img.getWidth() / 2f, at[1] - base[1] + img.getHeight() / 2f, 0);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = (TextView) row.findViewById(ViewIds.label);
            if (label.isShown() && row.getRight() > 0 && row.getLeft() < list.getWidth()) {
                names.add(label.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void pickerShowsPlanetsWithNamesAndScrolls() throws InterruptedException {
        open(1);
        assertTrue(list.isShown());
        assertEquals(1f, list.getAlpha(), 0f);
        assertNotNull(picker.getEngine().getScene());
        assertEquals("Mercury", shownNames().get(0));
        // the leading sun, the four first levels and the promo row
        assertEquals(6, list.getCount());
        // the planet's image comes from the assets on the loader's thread
        ImageView mercury = (ImageView) list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(ViewIds.img);
        for (int tries = 0; tries < 500 && mercury.getDrawable() == null; tries++) {
            Thread.sleep(10);
            idle(10);
        }
        assertNotNull(mercury.getDrawable());
        assertTrue(list.getLastVisiblePosition() < 5);

        touch(list.getWidth() * 0.8f, list.getHeight() / 2f, -list.getWidth() * 0.6f);
        assertEquals(5, list.getLastVisiblePosition());
        assertTrue(shownNames().toString(), shownNames().contains("Moon"));
        assertTrue(!shownNames().contains("Mercury"));
    }

    @Test
    public void tapOnPlanetStoresLevelAndStartsGameAtIt() {
        open(1);
        // the intro ends by opening the game's menu
        Intent intro = shadowOf(picker).getNextStartedActivity();
        assertEquals(Main.class.getName(), intro.getComponent().getClassName());
        assertEquals(null, intro.getAction());

        touch(list.getWidth() * 0.8f, list.getHeight() / 2f, -list.getWidth() * 0.6f);
        tapRow(4);
        Intent game = shadowOf(picker).getNextStartedActivity();
        assertEquals(Main.class.getName(), game.getComponent().getClassName());
        assertEquals("ACTION_SLEEPING_MODE", game.getAction());
        assertEquals("moon.png", LevelManager.getInstance(picker).getCurrentLevel().getName());
    }

    @Test
    public void promoRowOpensAboutAndItsButtonAsksTheLauncher() {
        open(1);
        shadowOf(picker).getNextStartedActivity();
        touch(list.getWidth() * 0.8f, list.getHeight() / 2f, -list.getWidth() * 0.6f);
        tapRow(5);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(About.class.getName(), next.getComponent().getClassName());

        About about = Robolectric.buildActivity(About.class, next).setup().get();
        assertTrue(about.findViewById(ViewIds.journey).isShown());
        assertEquals(View.GONE, about.findViewById(ViewIds.launcher).getVisibility());
        about.findViewById(ViewIds.about).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(about).getNextStartedActivityForResult();
        assertEquals(2, ask.requestCode);
        assertEquals("com.cyrerex.security.SecurityActivitySingleInstance", ask.intent.getComponent().getClassName());
        assertEquals("SET_NEXT_ALLOWED", ask.intent.getStringExtra("com.cyrerex.security.SecurityActivity.what"));
        shadowOf(about).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrerex.journey",
                shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void storedLevelIsTheSelectedRow() {
        open(3);
        assertEquals("earth.png", ((Level) list.getSelectedItem()).getName());
    }

    @Test
    public void storedLevelZeroOpensAtTheFirstPlanet() {
        open(0);
        assertEquals("mercury.png", ((Level) list.getSelectedItem()).getName());
    }

    @Test
    public void longPressOfTheSelectedRowAfterAFlingCarriedItAwayIsHandled() {
        open(1);
        controller.windowFocusChanged(true); // the picker has the window again, as after the game
        list.setOnItemLongClickListener((parent, view, position, id) -> true);
        // a fling starts, and the confirm key goes down on Mercury, the selected row, still in sight
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() * 0.8f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 64, MotionEvent.ACTION_UP, x - 240, y, 0));
        assertEquals(1, list.getSelectedItemPosition());
        assertNotNull(list.getSelectedView());
        assertTrue(list.requestFocusFromTouch()); // a key press leaves touch mode
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(list.isPressed());
        idle(2000); // the fling carries Mercury off the list, then the long press is checked
        assertTrue(list.getFirstVisiblePosition() > 1);
        assertFalse(list.isPressed());
    }

    /** A request pushed as soon as the loader's thread has found the stack empty is loaded. */
    @Test
    public void imageRequestedJustAfterTheLoaderFoundNoneIsLoaded() throws Exception {
        Field instance = ImageLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a loader of this test's own
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        CountDownLatch foundEmpty = new CountDownLatch(1);
        loader.queue.stack = new Stack<ImageRequest>() {
            @Override
            public int size() {
                int size = super.size();
                if (size == 0 && foundEmpty.getCount() > 0) {
                    foundEmpty.countDown();
                    while (!Thread.holdsLock(this) && isEmpty()) { // the request may come first
                        Thread.yield();
                    }
                }
                return size;
            }
        };
        Thread worker = new Thread(new ImageLoadWorker(loader));
        worker.start();
        foundEmpty.await();
        synchronized (loader.queue.stack) {
            loader.queue.stack.push(new ImageRequest(loader, "mars.png", null));
            loader.queue.stack.notifyAll();
        }
        for (int tries = 0; tries < 500 && loader.cache.get("mars.png") == null; tries++) {
            Thread.sleep(10);
        }
        worker.interrupt();
        assertNotNull(loader.cache.get("mars.png"));
    }
}
