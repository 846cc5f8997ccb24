package com.cyrerex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.Device;
import com.cyrerex.files.AppItem;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFullCacheLosesItsOldestHalf() throws Exception {
        ImageManager manager = ImageManager.getInstance(RuntimeEnvironment.getApplication());
        Field field = ImageManager.class.getDeclaredField("cacheDir");
        field.setAccessible(true);
        File cacheDir = (File) field.get(manager);
        // Written in another order than their ages.
        for (String name : new String[] {"c", "a", "d", "b"}) {
            File file = new File(cacheDir, name);
            file.createNewFile();
            file.setLastModified(1000000L * (name.charAt(0) - 'a' + 1));
        }

        manager.deleteOldestHalf();

        String[] left = cacheDir.list();
        Arrays.sort(left);
        assertArrayEquals(new String[] {"c", "d"}, left);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a missing cache file decodes to null, so the fetch runs
    public void aFetchedImageLeavesNoFileOpen() throws Exception {
        File png = new File(app.getFilesDir(), "fetched.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageManager.getInstance(app).loadBitmap(png.toURI().toString());

        for (File fd : new File("/proc/self/fd").listFiles())
            assertNotEquals(png.getCanonicalPath(), fd.getCanonicalPath());
    }

    @Test
    public void imagesStillLoadAfterARequestFromAViewOutsideAnActivity() throws Exception {
        ImageManager manager = ImageManager.getInstance(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.show("/nowhere/outside.png", new ImageView(app));
        Device.waitFor(() -> manager.queue.pending.isEmpty());
        ImageView image = new ImageView(activity);

        manager.show("/nowhere/inside.png", image);

        Device.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void iconsStillLoadAfterARequestFromAViewOutsideAnActivity() throws Exception {
        IconLoader icons = IconLoader.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Drawable paint = new ColorDrawable(Color.RED);
        shadowOf(app.getPackageManager()).setApplicationIcon("org.kids.icon", paint);
        icons.loadIcon(appItem("org.kids.outside"), new ImageView(app));
        Device.waitFor(() -> icons.requestQueue.requests.isEmpty());
        ImageView icon = new ImageView(activity);

        icons.loadIcon(appItem("org.kids.icon"), icon);

        Device.waitFor(() -> icon.getDrawable() == paint);
    }

    @Test
    public void labelsStillLoadAfterRequestsWithoutAViewOrFromAViewOutsideAnActivity() throws Exception {
        LabelManager labels = LabelManager.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        labels.loadLabel(appItem("org.kids.nolabel"), null);
        Device.waitFor(() -> labels.queue.pending.isEmpty());
        labels.loadLabel(appItem("org.kids.outside"), new TextView(app));
        Device.waitFor(() -> labels.queue.pending.isEmpty());
        TextView name = new TextView(activity);

        labels.loadLabel(appItem("org.kids.label"), name);

        Device.waitFor(() -> name.getText().length() > 0);
    }

    /** The item of an installed launcher app, not yet in the loaders' caches. */
    AppItem appItem(String packageName) throws Exception {
        ComponentName launcher = Device.installLauncherApp(packageName);
        AppItem item = new AppItem();
        item.setTitle(packageName);
        item.setPackageInfo(app.getPackageManager().getActivityInfo(launcher, 0));
        return item;
    }
}
